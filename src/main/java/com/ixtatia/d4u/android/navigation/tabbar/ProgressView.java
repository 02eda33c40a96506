/*
 * Draws a circular progress ring: a thin full circle as the track, with a thicker arc over it
 * whose length follows a fraction clamped to 0..1. The paints are built lazily on the first draw.
 * Callers set the fraction and then invalidate to repaint.
 */
package com.ixtatia.d4u.android.navigation.tabbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.util.UiUtil;

public class ProgressView extends View {

    /**
     * Sentinel meaning no progress. It lies outside the clamped range, so it has to be checked
     * before calling setProgress, which would turn it into 0.
     */
    public static final int NO_PROGRESS = -1;

    Paint completedPaint;
    Paint totalPaint;
    private float progress = 0f;

    public ProgressView(Context context) {
        super(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Built on the first draw rather than in a constructor, so all three constructors share
        // them. The 2 dp arc stroke is drawn over the 1 dp track.
        if (completedPaint == null) {
            completedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            completedPaint.setStyle(Paint.Style.STROKE);
            completedPaint.setStrokeWidth(UiUtil.dpToPx(getContext(), 2));
            completedPaint.setColor(getResources().getColor(R.color.petrol));
        }

        if (totalPaint == null) {
            totalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            totalPaint.setStyle(Paint.Style.STROKE);
            totalPaint.setStrokeWidth(UiUtil.dpToPx(getContext(), 1));
            totalPaint.setColor(getResources().getColor(R.color.passive));
        }

        int w = getWidth();
        int h = getHeight();

        int r = w / 2;
        int cx = w / 2;
        int cy = h / 2;

        canvas.drawCircle(cx, cy, r, totalPaint);

        // arc starts at the top and runs clockwise
        float startAngle = 270;
        // A full turn times the fraction. For example, 0.25 gives a 90 degree sweep, which ends at
        // the right-hand side.
        float sweepAngle = 360 * progress;
        canvas.drawArc(new RectF(0, 0, w, h), startAngle, sweepAngle, false, completedPaint);
    }

    public float getProgress() { return this.progress; }

	/**
	 * Stores the value clamped to 0..1, so -1 becomes 0 and 1.5 becomes 1. It does not trigger a
	 * redraw.
	 */
	public void setProgress(float progress) {
		this.progress = progress;
        if (progress < 0) {
            this.progress = 0f;
        }
        else if (progress > 1f) {
            this.progress = 1f;
        }
	}
}
