/*
 * Implements the picture selector's image-loading hooks with Coil: loadAlbumCover, loadGridImage
 * and both loadImage overloads each build an ImageRequest aimed at the ImageView and enqueue it on
 * the loader from the view's context, so they return at once and the image arrives later. Album
 * covers and grid cells are cropped to fill, decoded at 200 by 200 and show the logo while
 * loading, while preview loads take the caller's bounds. One engine is shared through
 * lazyInstance.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.interfaces.OnCallbackListener;
import com.ixdaro.yixi.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.Lazy;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import coil.Contexts;

import coil.ImageLoader;

import coil.request.ImageRequest;

public final class CoilImageEngine implements ImageEngine {

    public static final Companion companion = new Companion(null);

    /**
     * SYNCHRONIZED mode means concurrent first calls from several threads still create just one
     * engine through CoilImageEngineFactory.
     */
    public static final Lazy<CoilImageEngine> lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, CoilImageEngineFactory.INSTANCE);

    public CoilImageEngine(DefaultConstructorMarker marker) {
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        // The context argument is only null-checked; both loader and request use the ImageView's
        // own context instead.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // CENTER_CROP fills the cell, trimming the edges of images whose aspect ratio differs from
        // the view.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader imageLoader = Contexts.imageLoader(imageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
        builder.data(url);
        builder.target(imageView);
        // A fixed 200 by 200 target keeps thumbnails small, e.g. a 4000 by 3000 photo is
        // downsampled toward that size instead of decoded in full.
        builder.size(200, 200);
        builder.placeholder(R.drawable.logo);
        // enqueue returns immediately; Coil sets the result on the ImageView on the main thread
        // once loading finishes.
        imageLoader.enqueue(builder.build());
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // Built exactly like loadAlbumCover's request, so a change to thumbnail sizing or
        // placeholder has to be made in both methods.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader imageLoader = Contexts.imageLoader(imageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
        builder.data(url);
        builder.target(imageView);
        builder.size(200, 200);
        builder.placeholder(R.drawable.logo);
        imageLoader.enqueue(builder.build());
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // No size, placeholder or scale type is set here, so the view's own scale type and Coil's
        // default sizing apply.
        ImageLoader imageLoader = Contexts.imageLoader(imageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
        builder.data(url);
        builder.target(imageView);
        imageLoader.enqueue(builder.build());
    }

    public CoilImageEngine() {
    }

    /**
     * Preview images (PictureSelector v3.11's ImageEngine): loaded at most maxWidth by maxHeight.
     */
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(url, "url");
        ImageLoader imageLoader = Contexts.imageLoader(imageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
        builder.data(url);
        builder.target(imageView);
        // The bounds come from the caller, e.g. 1080 by 1920 limits decoding to that box.
        builder.size(maxWidth, maxHeight);
        imageLoader.enqueue(builder.build());
    }

    /**
     * ImageEngine member up to PictureSelector v3.10.2; v3.11 no longer calls it.
     */
    public void loadImageBitmap(Context context, String url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
    }

    @Override
    public void pauseRequests(Context context) {
    }

    @Override
    public void resumeRequests(Context context) {
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
