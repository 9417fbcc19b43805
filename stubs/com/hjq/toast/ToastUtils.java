/*
 * Stand-in for the toast helper of hjq's Toaster library, which no registry serves here: only the
 * members that the app calls, showing a plain android.widget.Toast on the main thread.
 */
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    public static Context context;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void init(Application application) {
        context = application;
    }

    public static void show(CharSequence text) {
        if (context == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } else {
            HANDLER.post(() -> show(text));
        }
    }
}
