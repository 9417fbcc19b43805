/*
 * Gives UCrop image loading through Coil: the string overload enqueues a 180 by 180 request into
 * the given ImageView on the loader from the view's context, and does nothing when the view is
 * null.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;


import com.yalantis.ucrop.UCropImageEngine;

import coil.Contexts;

import coil.ImageLoader;

import coil.request.ImageRequest;

public final class UCropImageEngineImpl implements UCropImageEngine {

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // The context argument is not used; the ImageView's context drives both loader and
        // request.
        if(imageView != null) {
            ImageLoader imageLoader = Contexts.imageLoader(imageView.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
            builder.data(url);
            builder.target(imageView);
            builder.size(180, 180);
            imageLoader.enqueue(builder.build());
        }
    }

    @Override
    public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, UCropImageEngine.OnCallbackListener<Bitmap> call) {
    }
}
