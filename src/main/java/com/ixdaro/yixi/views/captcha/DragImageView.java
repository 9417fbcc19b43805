package com.ixdaro.yixi.views.captcha;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import app.captcha.ProgressAnimatorListener;

/**
 * Block-puzzle view of the captcha dialog: the background with its gap, the piece laid over it at
 * the left edge, and a slider below that moves the piece. When the slider is released the listener
 * gets the piece's offset in pixels of the original background image.
 */
public class DragImageView extends FrameLayout implements SeekBar.OnSeekBarChangeListener {

    /**
     * Told where the piece was dropped, in pixels of the original background image.
     */
    public interface DragListenner {
        void onDrag(double position);
    }

    public SeekBar seekBar;

    public final ImageView backgroundView;

    public final ImageView pieceView;

    public final FrameLayout imageFrame;

    public Bitmap background;

    public Bitmap piece;

    public DragListenner dragListenner;

    public DragImageView(Context context) {
        this(context, null);
    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        imageFrame = new FrameLayout(context);
        column.addView(imageFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        backgroundView = new ImageView(context);
        // With a full-width view and wrap_content height, adjustViewBounds keeps the bitmap's
        // aspect ratio. So FIT_XY scales both axes equally, and screen x maps linearly to bitmap
        // x.
        backgroundView.setAdjustViewBounds(true);
        backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageFrame.addView(backgroundView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        pieceView = new ImageView(context);
        pieceView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Width is 0 until onMeasure sizes it from the piece bitmap. The height matches the frame,
        // which the background sets.
        imageFrame.addView(pieceView, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));

        seekBar = new SeekBar(context);
        // Progress runs from 0 to 100, so the piece moves in steps of travel()/100 pixels.
        seekBar.setMax(100);
        seekBar.setOnSeekBarChangeListener(this);
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 8 dp in pixels; for example, density 2.0 gives 16 px.
        barParams.topMargin = (int) (8 * context.getResources().getDisplayMetrics().density);
        column.addView(seekBar, barParams);
    }

    /**
     * Shows a new puzzle and puts the piece and the slider back to the start.
     */
    public void setImages(Bitmap background, Bitmap piece) {
        this.background = background;
        this.piece = piece;
        backgroundView.setImageBitmap(background);
        pieceView.setImageBitmap(piece);
        seekBar.setProgress(0);
        // setProgress(0) does not call onProgressChanged when progress is already 0, so the piece
        // is reset here as well.
        pieceView.setTranslationX(0f);
        // Remeasure so the piece width follows the new bitmaps.
        requestLayout();
    }

    /**
     * true lets the slider move; false locks it, e.g. while no puzzle is loaded.
     */
    public void setSBUnMove(boolean movable) {
        seekBar.setEnabled(movable);
    }

    public void setDragListenner(DragListenner listener) {
        this.dragListenner = listener;
    }

    /**
     * The puzzle was solved: the piece stays where it is and the slider is locked.
     */
    public void ok() {
        setSBUnMove(false);
    }

    /**
     * The drop was wrong: the slider and the piece slide back to the start.
     */
    public void fail() {
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(300L);
        // The animated value goes from 1 to 0 over 300 ms. The listener is given the progress to
        // start from.
        animator.addUpdateListener(new ProgressAnimatorListener(this, seekBar.getProgress()));
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The piece is drawn at the scale the background is shown at.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Skipped when a bitmap is missing or a width is zero, which also avoids dividing by zero.
        // The piece then keeps its previous width, 0 at first.
        if (background != null && piece != null && background.getWidth() > 0 && width > 0) {
            // Multiplied as long before dividing. For example, a 50 px piece on a 310 px
            // background shown 620 px wide gets 100 px.
            pieceView.getLayoutParams().width = (int) ((long) piece.getWidth() * width / background.getWidth());
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * How far the piece can travel, in pixels on screen.
     */
    public int travel() {
        // Clamped at 0 so a piece wider than the frame never moves left.
        return Math.max(0, imageFrame.getWidth() - pieceView.getWidth());
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // For example, travel 500 px at progress 40 of 100 moves the piece 200 px.
        pieceView.setTranslationX((float) travel() * progress / bar.getMax());
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        // Without a listener the drop is ignored, and the slider stays where it was released.
        if (dragListenner == null) {
            return;
        }
        double position = pieceView.getTranslationX();
        if (background != null && imageFrame.getWidth() > 0) {
            // Screen pixels to background pixels: 200 px on a 620 px frame over a 310 px
            // background gives 100.0. Without a background or a frame width, screen pixels are
            // sent as they are.
            position = position * background.getWidth() / imageFrame.getWidth();
        }
        dragListenner.onDrag(position);
    }
}
