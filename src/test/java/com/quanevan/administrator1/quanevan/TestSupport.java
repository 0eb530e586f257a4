package com.quanevan.administrator1.quanevan;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.lzy.imagepicker.bean.ImageItem;
import com.quanevan.administrator1.quanevan.bean.Login;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;
import localserver.UserApi;

/** What the tests share: the local server, waiting for answers on the paused main looper, screen pictures. */
public final class TestSupport {

    private static int users;

    private TestSupport() {
    }

    /** Registers a user on the local server and saves its login in the app, as a successful login does. */
    public static Login login(String nickname) {
        Map<String, Object> answer = UserApi.login(UserApi.newUser(nickname, "0400" + (100000 + ++users), "61", "", "x"));
        Login login = new Login(String.valueOf(answer.get("userid")), String.valueOf(answer.get("token")), "0", nickname);
        Myapplication.saveLogin(login);
        return login;
    }

    /** A small real image file in the app's cache dir, as the image picker hands it over. */
    public static ImageItem image(Context context, String name) throws IOException {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
                    .compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        return item;
    }

    /** Starts the local server once and clears what earlier tests stored. */
    public static void freshServer() {
        LocalServer.start();
        LocalServer.reset();
    }

    /** Runs the main looper until the condition holds; requests are answered on other threads meanwhile. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not reached in 20 s");
    }

    /** Lets requests in flight come back and be handled (for screens that show nothing to wait on). */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Draws the activity's window into target/screens/NAME.png and returns the file. */
    public static File savePicture(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
