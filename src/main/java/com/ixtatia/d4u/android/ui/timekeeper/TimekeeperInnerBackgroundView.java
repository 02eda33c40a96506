/*
 * Fills a petrol-coloured circular segment centered in the view. The arc starts at 10° and sweeps
 * 200° counterclockwise over the top, and the path closes with a straight chord, so the upper part
 * of the circle is filled down to just below its horizontal diameter.
 */
package com.ixtatia.d4u.android.ui.timekeeper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixtatia.d4u.android.R;

public class TimekeeperInnerBackgroundView extends View {
    private Paint backgroundPaint;

    public TimekeeperInnerBackgroundView(Context context) {
        super(context);
    }

    public TimekeeperInnerBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimekeeperInnerBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The paint is built once and reused on later draws.
        if (this.backgroundPaint == null) {
            this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.backgroundPaint.setColor(this.getResources().getColor(R.color.petrol));
            this.backgroundPaint.setStyle(Paint.Style.FILL);
        }

        // The radius comes from the width alone, half of it less one margin; the height only sets
        // the vertical center, so a view shorter than it is wide can clip the shape.
        final int GENERAL_MARGIN_PX = (int) getResources().getDimension(R.dimen.activity_half_vertical_margin);
        final int width = this.getWidth();
        final int height = this.getHeight();
        final int r = width/2 - GENERAL_MARGIN_PX;
        final int centerX = width/2;
        final int centerY = height/2;

        RectF boundingRect = new RectF(
                centerX - r,
                centerY - r,
                centerX + r,
                centerY + r);

        Path background = new Path();
        background.arcTo(boundingRect, 10, -200);
        background.close();
        canvas.drawPath(background, this.backgroundPaint);
    }
}
