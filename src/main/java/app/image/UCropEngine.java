/*
 * Starts a UCrop session for images picked in the selector: onStartCrop turns the current item's
 * path into a Uri, chooses a new JPEG file under the app's external Sandbox folder as output,
 * styles the crop screen from the selector theme or app colors, and launches UCrop from the
 * fragment with every item's path. The context field is set at the start of each call and used for
 * all later lookups in it. UCropImageEngineImpl loads images inside the crop screen.
 */
package app.image;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.engine.CropEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.StyleUtils;
import com.ixdaro.yixi.R;
import com.yalantis.ucrop.UCrop;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import java.io.File;
import java.util.ArrayList;

public final class UCropEngine implements CropEngine {

    public static final Companion companion = new Companion(null);

    public static final Lazy<UCropEngine> lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, UCropEngineFactory.INSTANCE);

    /**
     * Set from the fragment at the start of every onStartCrop; reading it before the first call
     * throws an uninitialized-property exception.
     */
    public Context context;

    public UCropEngine(DefaultConstructorMarker marker) {
    }

    @Override
    public void onStartCrop(Fragment fragment, LocalMedia currentLocalMedia, ArrayList<LocalMedia> dataSource, int requestCode) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(currentLocalMedia, "currentLocalMedia");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        this.context = fragment.requireContext();
        String currentCutPath = currentLocalMedia.getAvailablePath();
        // Paths the library flags as content URIs or http addresses are parsed as they are;
        // anything else is taken as a file path, e.g. /sdcard/a.jpg becomes a file Uri.
        Uri uri = !PictureMimeType.isContent(currentCutPath) && !PictureMimeType.isHasHttp(currentCutPath) ? Uri.fromFile(new File(currentCutPath)) : Uri.parse(currentCutPath);
        // The output name starts from the CROP_ prefix and always ends in .jpg.
        String fileName = Intrinsics.stringPlus(DateUtils.getCreateFileName("CROP_"), ".jpg");
        Context sandboxContext = this.context;
        if(sandboxContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // getExternalFilesDir can return null when external storage is unavailable; checkNotNull
        // then throws and no crop starts.
        File externalFilesDir = sandboxContext.getExternalFilesDir("");
        Intrinsics.checkNotNull(externalFilesDir);
        String externalPath = externalFilesDir.getAbsolutePath();
        File sandboxDir = new File(externalPath, "Sandbox");
        if(!sandboxDir.exists()) {
            sandboxDir.mkdirs();
        }

        String sandboxPath = Intrinsics.stringPlus(sandboxDir.getAbsolutePath(), File.separator);
        Uri destinationUri = Uri.fromFile(new File(sandboxPath, fileName));
        UCrop.Options options = new UCrop.Options();
        options.isForbidSkipMultipleCrop(false);
        PictureSelectorStyle selectorStyle = SelectorProviders.getInstance().getSelectorConfig().selectorStyle;
        int titleTextColor;
        Context colorContext;
        // The themed branch runs only when a selector style exists with a nonzero status bar
        // color; otherwise the else branch uses colorPrimary for status bar and toolbar and white
        // for toolbar widgets.
        if(selectorStyle != null && selectorStyle.getSelectMainStyle().getStatusBarColor() != 0) {
            SelectMainStyle mainStyle = SelectorProviders.getInstance().getSelectorConfig().selectorStyle.getSelectMainStyle();
            boolean isDarkStatusBar = mainStyle.isDarkStatusBarBlack();
            int statusBarColor = mainStyle.getStatusBarColor();
            options.isDarkStatusBarBlack(isDarkStatusBar);
            // If the style check rejects the status bar color, colorPrimary replaces it for the
            // status bar and, through statusBarColor, for the toolbar.
            if(StyleUtils.checkStyleValidity(statusBarColor)) {
                options.setStatusBarColor(statusBarColor);
            } else {
                colorContext = this.context;
                if(colorContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                // statusBarColor is reassigned too, so the toolbar below gets the same fallback
                // color.
                options.setStatusBarColor(ContextCompat.getColor(colorContext, R.color.colorPrimary));
                colorContext = this.context;
                if(colorContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                statusBarColor = ContextCompat.getColor(colorContext, R.color.colorPrimary);
            }

            // The toolbar always matches the status bar color chosen above.
            options.setToolbarColor(statusBarColor);
            TitleBarStyle titleBarStyle = SelectorProviders.getInstance().getSelectorConfig().selectorStyle.getTitleBarStyle();
            // Title text color comes from the title bar style when it passes the check, otherwise
            // white.
            if(StyleUtils.checkStyleValidity(titleBarStyle.getTitleTextColor())) {
                titleTextColor = titleBarStyle.getTitleTextColor();
            } else {
                colorContext = this.context;
                if(colorContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                titleTextColor = ContextCompat.getColor(colorContext, R.color.white);
            }
        } else {
            colorContext = this.context;
            if(colorContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            options.setStatusBarColor(ContextCompat.getColor(colorContext, R.color.colorPrimary));
            colorContext = this.context;
            if(colorContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            options.setToolbarColor(ContextCompat.getColor(colorContext, R.color.colorPrimary));
            colorContext = this.context;
            if(colorContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            titleTextColor = ContextCompat.getColor(colorContext, R.color.white);
        }

        options.setToolbarWidgetColor(titleTextColor);
        ArrayList<String> paths = new ArrayList<>();

        // Collects every item in dataSource in its order, so UCrop gets the whole selection for
        // multi-image cropping.
        for(LocalMedia media : dataSource) {
            paths.add(media.getAvailablePath());
        }

        UCrop uCrop = UCrop.of(uri, destinationUri, paths);
        uCrop.withOptions(options);
        uCrop.setImageEngine(new UCropImageEngineImpl());
        // Started with the fragment, so the crop result returns to that fragment under
        // requestCode.
        uCrop.start(fragment.requireActivity(), fragment, requestCode);
    }

    public UCropEngine() {
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
