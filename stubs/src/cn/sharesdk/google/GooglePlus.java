// Stand-in for ShareSDK's GooglePlus platform (cn.sharesdk.google.GooglePlus): only its name, for ShareSDK.getPlatform and
// OnekeyShare.setPlatform.
package cn.sharesdk.google;

public class GooglePlus {
    public static final String NAME = "GooglePlus";
}
