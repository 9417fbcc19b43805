package app.views;

import android.view.View;

import app.captcha.BlockPuzzleDialog;

/**
 * Refresh button of the block-puzzle dialog: loads a new puzzle.
 */
public final class RefreshClickListener implements View.OnClickListener {

    public final BlockPuzzleDialog dialog;

    public final int kind;

    public RefreshClickListener(BlockPuzzleDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // Every click starts a new captcha load, so repeated taps each trigger one.
        dialog.loadCaptcha();
    }
}
