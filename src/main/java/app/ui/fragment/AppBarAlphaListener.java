/*
 * Maps each app bar offset to a title alpha by dividing the offset by the bar's total scroll
 * range. The constructor's kind chooses which fragment class target is cast to and which binding
 * is used.
 */
package app.ui.fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.ixdaro.yixi.ui.chapter.detail.ChapterDetailFragment;
import com.ixdaro.yixi.ui.subject.detail.SubjectDetailFragment;

import app.databinding.ChapterDetailBindingBase;
import app.databinding.SubjectDetailBaseBinding;
import com.ixdaro.yixi.base.BaseFragment;

/**
 * Fades a fragment's title in as the app bar collapses. Kind 0 expects a ChapterDetailFragment,
 * and any other kind a SubjectDetailFragment.
 */
public final class AppBarAlphaListener implements AppBarLayout.OnOffsetChangedListener {
    public AppBarAlphaListener(BaseFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        switch (this.kind) {
            case 0: {
                // The cast requires target to be a ChapterDetailFragment. getBinding comes back
                // from BaseFragment untyped and is cast to ChapterDetailBindingBase.
                BaseFragment fragment = (ChapterDetailFragment) this.target;
                ChapterDetailBindingBase binding = (ChapterDetailBindingBase) fragment.getBinding();
                // The offset runs from 0 down to minus the scroll range, so abs gives 0 when
                // expanded and 1 when collapsed. For example, -150 over 300 gives 0.5.
                binding.titleView.setAlpha(Math.abs(verticalOffset * 1.0F / appBarLayout.getTotalScrollRange()));
                return;
            }
            default: {
                SubjectDetailFragment fragment = (SubjectDetailFragment) this.target;
                SubjectDetailBaseBinding binding = fragment.getBinding();
                binding.title.setAlpha(Math.abs(verticalOffset * 1.0F / appBarLayout.getTotalScrollRange()));
                return;
            }
        }
    }

    public final Object target;
    public final int kind;

}
