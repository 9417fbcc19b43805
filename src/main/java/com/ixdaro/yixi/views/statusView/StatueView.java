/*
 * Holds up to four child views, for content, loading, empty and error, and shows only one at a
 * time. Each show method sets state, builds its view on the first call and then calls
 * updateVisibility, which hides every other view already built. Content is inflated from
 * mContentViewId when that is set, or else taken from a child already present. onFinishInflate
 * calls showContent, so a layout declared in XML starts with its own child as content. Empty and
 * error share one layout whose icon and text come from getters that fall back to built-in
 * resources. A setter has no effect on a view that has already been built, since each view is
 * built once and reused.
 */
package com.ixdaro.yixi.views.statusView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.LazyKt;

import com.ixdaro.yixi.R;

import kotlin.Lazy;

import app.listener.StatusClickListener;

import app.status.RetryListener;
import app.status.StatusViewConfig;
import app.status.StatusViewDefaults;

/**
 * Layout that shows exactly one of content, loading, empty or error views, adding each lazily on
 * first use.
 */
public final class StatueView extends RelativeLayout {

    public static final int UNSET = 0;
    /**
     * State codes: 1 content, 2 loading, 3 empty, 4 error; updateVisibility makes only the view
     * for the current code visible.
     */
    public int state = 1;
    /**
     * Built on the first getViewParams call; the same LayoutParams object is then passed to every
     * addView in this class.
     */
    public final Lazy viewParamsLazy;
    /**
     * Passed to inflateView, so it must name a layout resource.
     */
    public int mContentViewId;
    public int mEmptyViewIconRes;
    public int mEmptyTextRes;
    public int mErrorViewIconRes;
    public int mErrorTextRes;
    public int mNoNetworkViewIconRes;
    public int mNoNetworkTextRes;
    public int mLoadingViewRes;
    public RetryListener mRetryListener;
    /**
     * Each of these four views stays null until its show method first runs, after which it is
     * reused.
     */
    public View contentView;
    public View loadingView;
    public View emptyView;
    public View errorView;

    private RelativeLayout.LayoutParams getViewParams() {
       return (RelativeLayout.LayoutParams) viewParamsLazy.getValue();
    }

    public StatueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewParamsLazy = LazyKt.lazy(StatusViewDefaults.viewParamsFactory);
        // DEFAULT in every resource field means unset; each getter then substitutes a default.
        mContentViewId = StatusViewConfig.DEFAULT;
        mEmptyViewIconRes = StatusViewConfig.DEFAULT;
        mEmptyTextRes = StatusViewConfig.DEFAULT;
        mErrorViewIconRes = StatusViewConfig.DEFAULT;
        mErrorTextRes = StatusViewConfig.DEFAULT;
        mLoadingViewRes = StatusViewConfig.DEFAULT;
        mNoNetworkViewIconRes = StatusViewConfig.DEFAULT;
        mNoNetworkTextRes = StatusViewConfig.DEFAULT;
    }

    public final View inflateView(int resId) {
        // A null root means the inflated layout's own root layout params are dropped; callers
        // supply getViewParams when adding the view.
        return LayoutInflater.from(this.getContext()).inflate(resId, null);
    }

    public void showContent() {
        this.state = 1;
        if (this.contentView == null) {
            // A set layout id takes precedence over children declared in XML.
            if (this.mContentViewId != StatusViewConfig.DEFAULT) {
                this.contentView = this.inflateView(this.mContentViewId);
                // Index 0 puts the new view first in drawing order, under existing children.
                this.addView(this.contentView, 0, this.getViewParams());
            } else if (this.getChildCount() > 0) {
                // Every view this class adds goes in at index 0, so the last child is still one
                // from the XML; with no children and no id, contentView stays null.
                this.contentView = this.getChildAt(this.getChildCount() - 1);
            }
        }
        this.updateVisibility(this.state);
    }

    public void showEmpty() {
        this.state = 3;
        if (this.emptyView == null) {
            // The same view_status layout serves both empty and error, filled with different icon
            // and text.
            this.emptyView = this.inflateView(R.layout.view_status);
            this.addView(this.emptyView, 0, this.getViewParams());
            ((ImageView)this.findViewById(R.id.iv_icon)).setImageResource(this.getMEmptyViewIconRes());
            ((TextView)this.findViewById(R.id.tv_tip)).setText(this.getMEmptyTextRes());
            View view = this.emptyView;
            if (view != null) {
                view.setOnClickListener(new StatusClickListener(this,2));
            }
        }

        // Runs on every call, so showing an existing view only flips visibility.
        this.updateVisibility(this.state);
    }

    public void showError() {
        this.state = 4;
        if (this.errorView == null) {
            this.errorView = this.inflateView(R.layout.view_status);
            this.addView(this.errorView, 0, this.getViewParams());
            ((ImageView) this.errorView.findViewById(R.id.iv_icon)).setImageResource(this.getMErrorViewIconRes());
            ((TextView) this.errorView.findViewById(R.id.tv_tip)).setText(this.getMErrorTextRes());
        }

        this.updateVisibility(this.state);
    }

    public void showLoading() {
        this.state = 2;
        if (this.loadingView == null) {
            // The loading layout is resolved only here, on the first call; later changes to
            // mLoadingViewRes do not replace it.
            this.loadingView = this.inflateView(this.getMLoadingViewRes());
            this.addView(this.loadingView, 0, this.getViewParams());
        }

        this.updateVisibility(this.state);
    }

    /**
     * Example: state 3 makes emptyView VISIBLE and the other built views GONE, which also takes
     * them out of layout.
     */
    public final void updateVisibility(int state) {
        View view = this.emptyView;
        if (view != null) {
            // Views never created are skipped.
            view.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
        }

        view = this.contentView;
        if (view != null) {
            view.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        }

        view = this.loadingView;
        if (view != null) {
            view.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        }

        view = this.errorView;
        if (view != null) {
            view.setVisibility(state == 4 ? View.VISIBLE : View.GONE);
        }

    }


    public final int getMContentViewId() {
        return this.mContentViewId;
    }

    public final void setMContentViewId(int mContentViewId) {
        this.mContentViewId = mContentViewId;
    }


    /**
     * Example: left at DEFAULT this returns R.drawable.icon_empty; any other stored value is
     * returned as is.
     */
    public final int getMEmptyViewIconRes() {
        int result;
        if (this.mEmptyViewIconRes == StatusViewConfig.DEFAULT) {
            result = R.drawable.icon_empty;
        } else {
            result = this.mEmptyViewIconRes;
        }
        return result;
    }

    /**
     * Takes effect only if set before the first showEmpty, because the icon is applied when the
     * view is built.
     */
    public final void setMEmptyViewIconRes(int mEmptyViewIconRes) {
        this.mEmptyViewIconRes = mEmptyViewIconRes;
    }


    public final int getMEmptyTextRes() {
        int result;
        if (this.mEmptyTextRes == StatusViewConfig.DEFAULT) {
            result = R.string.empty_tip;
        } else {
            result = this.mEmptyTextRes;
        }

        return result;
    }

    public final void setMEmptyTextRes(int mEmptyTextRes) {
        this.mEmptyTextRes = mEmptyTextRes;
    }

    public final int getMErrorViewIconRes() {
        int result;
        if (this.mErrorViewIconRes == StatusViewConfig.DEFAULT) {
            result = R.drawable.icon_error;
        } else {
            result = this.mErrorViewIconRes;
        }

        return result;
    }

    public final void setMErrorViewIconRes(int mErrorViewIconRes) {
        this.mErrorViewIconRes = mErrorViewIconRes;
    }

    public final int getMErrorTextRes() {
        int result;
        if (this.mErrorTextRes == StatusViewConfig.DEFAULT) {
            result = R.string.error_tip;
        } else {
            result = this.mErrorTextRes;
        }

        return result;
    }

    /**
     * Applied only when the error view is first built.
     */
    public final void setMErrorTextRes(int mErrorTextRes) {
        this.mErrorTextRes = mErrorTextRes;
    }

    public final int getMLoadingViewRes() {
        int result;
        if (this.mLoadingViewRes == StatusViewConfig.DEFAULT) {
            // Falls back to the globally configured loading layout, then to the built-in one
            result = StatusViewConfig.Holder.INSTANCE.loadingViewRes;
            // The global loading layout also uses DEFAULT as unset before the built-in layout is
            // used.
            if (result == StatusViewConfig.DEFAULT) {
                // Example: with both the field and the global setting at DEFAULT, the result is
                // R.layout.layout_load_more.
                result = R.layout.layout_load_more;
            }
        } else {
            result = this.mLoadingViewRes;
        }

        return result;
    }

    public final void setMLoadingViewRes(int mLoadingViewRes) {
        this.mLoadingViewRes = mLoadingViewRes;
    }

    public final int getMNoNetworkViewIconRes() {
       int result;
        if (this.mNoNetworkViewIconRes == StatusViewConfig.DEFAULT) {
            result = R.drawable.icon_network_error;
        } else {
            result = this.mNoNetworkViewIconRes;
        }

        return result;
    }

    public final void setMNoNetworkViewIconRes(int mNoNetworkViewIconRes) {
        this.mNoNetworkViewIconRes = mNoNetworkViewIconRes;
    }

    public final int getMNoNetworkTextRes() {
       int result;
        if (this.mNoNetworkTextRes == StatusViewConfig.DEFAULT) {
            result = R.string.no_network;
        } else {
            result = this.mNoNetworkTextRes;
        }

        return result;
    }

    public final void setMNoNetworkTextRes(int mNoNetworkTextRes) {
        this.mNoNetworkTextRes = mNoNetworkTextRes;
    }

    public final RetryListener getMRetryListener() {
        return this.mRetryListener;
    }

    public final void setMRetryListener(RetryListener mRetryListener) {
        this.mRetryListener = mRetryListener;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the XML children are added, so showContent can adopt the last of them as the
        // content view.
        this.showContent();
    }
}
