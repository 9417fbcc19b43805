package app.ui.fragment;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixdaro.yixi.ui.chapter.detail.ChapterDetailFragment;
import com.ixdaro.yixi.ui.subject.detail.SubjectDetailFragment;

import app.captcha.BlockPuzzleDialog;

/**
 * Click handler whose action depends on type. target must be the class that type expects, or the
 * cast throws.
 */
public final class ClickDismissListener implements View.OnClickListener {
    public ClickDismissListener(Object target, int type) {
        this.mType = type;
        this.mTarget = target;
    }

    @Override
    public final void onClick(View v) {
        // Types 0 and 1 finish the fragment's host activity. Any other type dismisses a
        // BlockPuzzleDialog.
        switch (this.mType) {
            case 0: {
                Fragment fragment = (ChapterDetailFragment) this.mTarget;

                int DEFAULT_ID = ChapterDetailFragment.DEFAULT_ID;
                fragment.requireActivity().finish();
                return;
            }
            case 1: {
                Fragment fragment = (SubjectDetailFragment) this.mTarget;

                int DEFAULT_ID = SubjectDetailFragment.zero;
                fragment.requireActivity().finish();
                return;
            }
            default: {
                Dialog dialog = (BlockPuzzleDialog) this.mTarget;

                dialog.dismiss();
                return;
            }
        }
    }

    public final int mType;
    public final Object mTarget;
}
