package com.quanevan.administrator1.quanevan.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Small dialogs shared by the screens.
 */
public class CustomAlert {

    /**
     * Two buttons: the positive one opens target (e.g. the login screen), the negative one only
     * closes the dialog.
     */
    public static void alertAndActionWithTwoButton(String positiveText, String negativeText, String title,
                                                   String message, final Context context, final Class<?> target) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        context.startActivity(new Intent(context, target));
                    }
                })
                .setNegativeButton(negativeText, null)
                .show();
    }

    /**
     * An information dialog with a single button that closes it.
     */
    public static void alertAndActionWithOneCancelButton(String buttonText, String title, String message, Context context) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(buttonText, null)
                .show();
    }
}
