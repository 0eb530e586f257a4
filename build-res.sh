#!/bin/bash
# Unpacks the AARs that Maven copied, makes R with aapt, writes Robolectric's test config and the local server's keystore.
# Called by the pom at generate-sources with the build directory as its argument.
set -euo pipefail
base=$(cd "$(dirname "$0")" && pwd)
T=${1:-$base/target}
app=com.quanevan.administrator1.quanevan
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res_args=() pkgs=()
for f in "$T"/aars/*.aar; do
    n=$(basename "$f" .aar); d="$T/aar/$n"
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
        rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"; touch "$d"
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] && { unzip -qo "$j" -d "$T/classes" -x 'META-INF/*' || [ $? -eq 11 ]; }
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res_args+=(-S "$d/res")
        p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        pkgs+=("$p")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
    --extra-packages "$extra" -F "$T/resources.ap_"
rm -f "$T/generated-sources/r/${app//.//}/Manifest.java"  # the project holds its own copy
assets="$base/src/main/assets"; [ -d "$assets" ] || { assets="$T/assets"; mkdir -p "$assets"; }
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$assets
android_custom_package=$app
PROPS
if [ ! -f "$T/server.jks" ] && [ -f "$base/stubs/hosts" ]; then
    san=$(awk '!/^#/ && NF>1 {for (i=2;i<=NF;i++) printf "%sdns:%s", (c++?",":""), $i}' "$base/stubs/hosts")
    keytool -genkeypair -keystore "$T/server.jks" -storepass changeit -keypass changeit -alias server \
        -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=localhost" -ext "san=$san,ip:127.0.0.1" >/dev/null 2>&1
fi
