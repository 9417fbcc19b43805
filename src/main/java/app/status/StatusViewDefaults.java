package app.status;

import android.widget.RelativeLayout;

import kotlin.jvm.functions.Function0;

/**
 * Layout params StatueView gives its loading and empty views: they fill the whole view.
 */
public final class StatusViewDefaults {
    /**
     * Builds a new params object per call, so no two views share one LayoutParams instance.
     */
    public static final Function0<RelativeLayout.LayoutParams> viewParamsFactory =
            () -> new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
}
