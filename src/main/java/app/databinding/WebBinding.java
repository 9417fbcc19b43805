/*
 * Keeps the app bar, the status view and the WebView of a web page layout as final fields, and
 * declares setUrl for a subclass to implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WebBinding extends ViewDataBinding {

    public final com.ixdaro.yixi.views.AppBarView appBar;

    public final com.ixdaro.yixi.views.statusView.StatueView statueView;

    public final android.webkit.WebView webView;

    /**
     * Public and mutable; this class neither reads it nor loads it into the WebView.
     */
    public String url;
    public WebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixdaro.yixi.views.AppBarView appBar
        , com.ixdaro.yixi.views.statusView.StatueView statueView
        , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.statueView = statueView;
        this.webView = webView;
    }
    public abstract void setUrl(String url);

}
