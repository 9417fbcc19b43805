/*
 * Replaces uCrop's com.yalantis.ucrop.UCrop (the LuckSiege fork, io.github.lucksiege:ucrop, which no
 * registry here serves) with only the members the app calls. There is no crop screen: start() copies
 * the picked image unchanged to the destination and hands it back to the fragment as the cropped one,
 * with the result extras uCrop sets (read by PictureSelector's Crop.getOutput and friends).
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    private static final String EXTRA_PREFIX = "com.yalantis.ucrop";
    public static final String EXTRA_INPUT_URI = EXTRA_PREFIX + ".InputUri";
    public static final String EXTRA_OUTPUT_URI = EXTRA_PREFIX + ".OutputUri";
    public static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = EXTRA_PREFIX + ".CropAspectRatio";
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = EXTRA_PREFIX + ".ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = EXTRA_PREFIX + ".ImageHeight";
    public static final String EXTRA_ERROR = EXTRA_PREFIX + ".Error";

    private final Uri source;
    private final Uri destination;
    private final ArrayList<String> dataSource;
    private Options options;
    private UCropImageEngine imageEngine;

    private UCrop(Uri source, Uri destination, ArrayList<String> dataSource) {
        this.source = source;
        this.destination = destination;
        this.dataSource = dataSource;
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination, dataSource);
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    /**
     * Only stores the engine, which nothing here reads; uCrop's crop screen uses it to show the
     * picture.
     */
    public void setImageEngine(UCropImageEngine engine) {
        this.imageEngine = engine;
    }

    /**
     * Delivers the result to fragment.onActivityResult(requestCode, ...) on the main thread, as the
     * crop activity's result would arrive.
     */
    public void start(Context context, Fragment fragment, int requestCode) {
        Intent data = new Intent();
        int resultCode;
        try {
            // The bytes are copied unchanged, so the output keeps the picked image's full size and
            // format, where uCrop writes only the cropped region.
            copy(context, source, destination);
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            InputStream in = openInput(context, destination);
            try {
                BitmapFactory.decodeStream(in, null, bounds);
            } finally {
                in.close();
            }
            data.putExtra(EXTRA_OUTPUT_URI, destination);
            // uCrop reports the cropped image's size; here the size is read from the copy, and a
            // file BitmapFactory cannot decode (bounds -1) still succeeds with 0 sizes and ratio.
            data.putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, Math.max(bounds.outWidth, 0));
            data.putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, Math.max(bounds.outHeight, 0));
            data.putExtra(EXTRA_OUTPUT_CROP_ASPECT_RATIO,
                    bounds.outHeight > 0 ? (float) bounds.outWidth / bounds.outHeight : 0f);
            resultCode = Activity.RESULT_OK;
        } catch (IOException | RuntimeException e) {
            data.putExtra(EXTRA_ERROR, e);
            resultCode = RESULT_ERROR;
        }
        final int code = resultCode;
        // uCrop starts its crop activity through fragment.startActivityForResult; here
        // onActivityResult is called directly, and no activity is started.
        new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(requestCode, code, data));
    }

    // file: uris are opened directly, others (content:) through the content resolver.
    private static InputStream openInput(Context context, Uri uri) throws IOException {
        InputStream in = "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath())
                : context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        return in;
    }

    private static OutputStream openOutput(Context context, Uri uri) throws IOException {
        OutputStream out = "file".equals(uri.getScheme()) ? new FileOutputStream(uri.getPath())
                : context.getContentResolver().openOutputStream(uri);
        if (out == null) {
            throw new IOException("cannot open " + uri);
        }
        return out;
    }

    private static void copy(Context context, Uri from, Uri to) throws IOException {
        InputStream in = openInput(context, from);
        try {
            OutputStream out = openOutput(context, to);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * Look of the crop screen; kept for the caller, unused without a screen.
     */
    public static class Options {
        private boolean forbidSkipMultipleCrop;
        private boolean darkStatusBarBlack;
        private int statusBarColor;
        private int toolbarColor;
        private int toolbarWidgetColor;

        public void isForbidSkipMultipleCrop(boolean forbid) {
            this.forbidSkipMultipleCrop = forbid;
        }

        public void isDarkStatusBarBlack(boolean isDarkStatusBarBlack) {
            this.darkStatusBarBlack = isDarkStatusBarBlack;
        }

        public void setStatusBarColor(int color) {
            this.statusBarColor = color;
        }

        public void setToolbarColor(int color) {
            this.toolbarColor = color;
        }

        public void setToolbarWidgetColor(int color) {
            this.toolbarWidgetColor = color;
        }
    }
}
