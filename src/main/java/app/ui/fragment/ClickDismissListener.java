package app.ui.fragment;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixdaro.yixi.ui.chapter.detail.ChapterDetailFragment;
import com.ixdaro.yixi.ui.subject.detail.SubjectDetailFragment;

import app.captcha.BlockPuzzleDialog;

/**
 * Click handler whose action depends on kind. target must be the class that kind expects, or the
 * cast throws.
 */
public final class ClickDismissListener implements View.OnClickListener {
    public ClickDismissListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Kinds 0 and 1 finish the fragment's host activity. Any other kind dismisses a
        // BlockPuzzleDialog.
        switch (this.kind) {
            case 0: {
                Fragment fragment = (ChapterDetailFragment) this.target;

                fragment.requireActivity().finish();
                return;
            }
            case 1: {
                Fragment fragment = (SubjectDetailFragment) this.target;

                fragment.requireActivity().finish();
                return;
            }
            default: {
                Dialog dialog = (BlockPuzzleDialog) this.target;

                dialog.dismiss();
                return;
            }
        }
    }

    public final int kind;
    public final Object target;
}
