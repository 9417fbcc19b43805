package image;

import android.widget.ImageView;

import com.ixdaro.yixi.R;

import coil.Contexts;
import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;

/**
 * Image binding adapters the bindings call: each loads a url into an image view through Coil,
 * with the logo shown until the image has loaded, when it fails, or when there is no url.
 */
public final class ImageLoader {

    /**
     * Only static helpers; never instantiated.
     */
    private ImageLoader() {
    }

    /** Plain image (covers, product icons). */
    public static void load(ImageView imageView, String url) {
        // The shared builder already sets the url, the target view and the logo for loading, error
        // and no url.
        ImageRequest.Builder builder = request(imageView, url);
        // Only the plain and large images fade in; thumbnails and round images appear without a
        // fade.
        builder.crossfade(true);
        enqueue(imageView, builder);
    }

    /** Large image (detail covers). */
    public static void loadImage(ImageView imageView, String url) {
        load(imageView, url);
    }

    /** Thumbnail in a list row, requested at 200 by 200 pixels. */
    public static void loadSmallImage(ImageView imageView, String url) {
        ImageRequest.Builder builder = request(imageView, url);
        // A fixed size, so the decode does not wait for the view's measured size and stays at 200
        // by 200.
        builder.size(200, 200);
        enqueue(imageView, builder);
    }

    /** Round image. */
    public static void loadCircle(ImageView imageView, String url) {
        ImageRequest.Builder builder = request(imageView, url);
        builder.transformations(new CircleCropTransformation());
        enqueue(imageView, builder);
    }

    /** User avatar: round, the logo when the user has none. */
    public static void loadAvatar(ImageView imageView, String url) {
        loadCircle(imageView, url);
    }

    /** The url into the view, with the logo as placeholder, on error and without a url. */
    private static ImageRequest.Builder request(ImageView imageView, String url) {
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
        // A null url shows the fallback logo without any request being made.
        builder.data(url);
        builder.target(imageView);
        builder.placeholder(R.drawable.logo);
        builder.error(R.drawable.logo);
        builder.fallback(R.drawable.logo);
        return builder;
    }

    private static void enqueue(ImageView imageView, ImageRequest.Builder builder) {
        // Enqueue returns at once; the image lands in the view later, on the main thread.
        Contexts.imageLoader(imageView.getContext()).enqueue(builder.build());
    }
}
