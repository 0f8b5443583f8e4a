package com.lannovia.hippocommune_android.util;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

import com.lannovia.hippocommune_android.app.PandaApp;

/**
 * Shows short toasts; a new toast replaces the one still on screen.
 */
public class MakeToast {
    private static Toast toast;

    public static void create(Context context, @StringRes int stringId) {
        create(context, context.getString(stringId));
    }

    public static void create(Context context, String message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Shows the message with the application context.
     */
    public static void show(String message) {
        create(PandaApp.getAppContext(), message);
    }
}
