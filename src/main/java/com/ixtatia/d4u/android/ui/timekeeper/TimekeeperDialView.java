/*
 * Draws a twelve-hour clock face: hour numbers around the outside, a filled background disc, then
 * thin and thick tick marks across its edge. All positions come from
 * CircleUtil.getPointOnCircleForSeconds, so hours are converted to seconds and ticks are stepped
 * in seconds. Paints are created lazily on the first draw and cached in fields. Sizes derive from
 * the view's width, the dial margin dimension and fixed dp offsets.
 */
package com.ixtatia.d4u.android.ui.timekeeper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.util.CircleUtil;
import com.ixtatia.d4u.android.util.FontProvider;
import com.ixtatia.d4u.android.util.UiUtil;

public class TimekeeperDialView extends View {

    /**
     * Thin ticks fall every 720 seconds, which is five per 3600-second thick step. Thin positions
     * that land on a thick step are skipped, leaving four thin ticks between each pair of thick
     * ones.
     */
    private static final int THIN_LINE_STEPS_SECONDS = 12*60;
    private static final int THICK_LINE_STEPS_SECONDS = 60*60;

    private Paint backgroundPaint;
    private Paint lineThickPaint;
    private Paint lineThinPaint;

    private Paint textPaintBig;
    private Paint textPaintSmall;

    public TimekeeperDialView(Context context) {
        super(context);
    }

    public TimekeeperDialView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimekeeperDialView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The paints are built on the first onDraw because the constructors only call super. Later
        // draws reuse them.
        if(backgroundPaint == null) {
            backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            backgroundPaint.setColor(getResources().getColor(R.color.timekeeper_dial_background));
        }

        if(lineThickPaint == null) {
            lineThickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            lineThickPaint.setColor(getResources().getColor(R.color.timekeeper_dial_thick_grey));
            lineThickPaint.setStrokeWidth(UiUtil.dpToPx(getContext(),2));
        }

        if(lineThinPaint == null) {
            lineThinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            lineThinPaint.setColor(getResources().getColor(R.color.timekeeper_dial_thin_grey));
            lineThinPaint.setStrokeWidth(UiUtil.dpToPx(getContext(), 1));
        }

        if(textPaintSmall == null) {
            textPaintSmall = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaintSmall.setColor(getResources().getColor(R.color.black));
            textPaintSmall.setTextAlign(Paint.Align.CENTER);
            textPaintSmall.setTextSize(getResources().getDimension(R.dimen.text_tiny));
            textPaintSmall.setTypeface(FontProvider.getDaimlerFontLight(getContext()));
        }

        if(textPaintBig == null) {
            textPaintBig = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaintBig.setColor(getResources().getColor(R.color.black));
            textPaintBig.setTextAlign(Paint.Align.CENTER);
            textPaintBig.setTextSize(getResources().getDimension(R.dimen.text_small));
            textPaintBig.setTypeface(FontProvider.getDaimlerFontLight(getContext()));
        }



        // The radius comes from the width alone, while the centre uses both dimensions. The
        // background disc sits DIAL_MARGIN_PX inside that radius.
        final int DIAL_MARGIN_PX = (int)getResources().getDimension(R.dimen.timekeeper_dial_margin);
        final int w = getWidth();
        final int h = getHeight();
        final int r = w / 2;
        final int cx = w / 2;
        final int cy = h / 2;

        // drawText places the text baseline, and ascent is negative, so half of ascent plus
        // descent is the offset from the baseline to the glyph centre. Subtracting it from cy
        // moves the baseline down so the numeral centres on its point, plus a 2dp nudge.
        final float distanceBaseLineToTextBigCenter = ((textPaintBig.descent() + textPaintBig.ascent()) / 2) -
                UiUtil.dpToPx(getContext(), 2);
        for (int hour = 1; hour <= 12; hour++) {

            // Only the 3, 6, 9 and 12 labels use the big text.
            if(hour % 3 != 0) {
                continue;
            }

            // We reuse the CircleUtil even if the input data is not in seconds but in hours
            final Point p = CircleUtil.getPointOnCircleForSeconds(cx, cy - distanceBaseLineToTextBigCenter, r - DIAL_MARGIN_PX + UiUtil.dpToPx(getContext(),17), hour * 60 * 60);
            canvas.drawText(Integer.toString(hour), p.x, p.y, textPaintBig);
        }

        // The same centring offset as above, computed from the smaller text's metrics.
        final float distanceBaseLineToTextSmallCenter = ((textPaintSmall.descent() + textPaintSmall.ascent()) / 2) -
                UiUtil.dpToPx(getContext(),2);
        for (int hour = 1; hour <= 12; hour++) {

            // Skip the hours already drawn with the big text.
            if(hour % 3 == 0) {
                continue;
            }

            // We reuse the CircleUtil even if the input data is not in seconds but in hours
            final Point p = CircleUtil.getPointOnCircleForSeconds(cx, cy - distanceBaseLineToTextSmallCenter, r - DIAL_MARGIN_PX + UiUtil.dpToPx(getContext(),17), hour * 60 * 60);
            canvas.drawText(Integer.toString(hour), p.x, p.y, textPaintSmall);
        }

        // Draw background
        canvas.drawCircle(cx, cy, r - DIAL_MARGIN_PX, backgroundPaint);

        // Draws the thin lines
        for (int angleInSeconds = 0; angleInSeconds < CircleUtil.TWELVE_HOURS_IN_S; angleInSeconds += THIN_LINE_STEPS_SECONDS) {

            // Do not draw this step if it would be overridden with lines of next better step.
            if(angleInSeconds % THICK_LINE_STEPS_SECONDS == 0) {
                continue;
            }

            // Thin ticks run from 5dp inside the disc edge to 4dp outside it. They are drawn after
            // the disc is filled, so they appear over it.
            final Point p1 = CircleUtil.getPointOnCircleForSeconds(cx, cy, r - DIAL_MARGIN_PX - UiUtil.dpToPx(getContext(),5), angleInSeconds);
            final Point p2 = CircleUtil.getPointOnCircleForSeconds(cx, cy, r - DIAL_MARGIN_PX + UiUtil.dpToPx(getContext(),4), angleInSeconds);
            canvas.drawLine(p1.x, p1.y, p2.x, p2.y, lineThinPaint);
        }

        // Draw the thick lines
        for (int angleInSeconds = 0; angleInSeconds < CircleUtil.TWELVE_HOURS_IN_S; angleInSeconds += THICK_LINE_STEPS_SECONDS) {
            // Thick ticks start at the same 5dp inside the edge but reach 8dp outside, so they
            // extend beyond the thin ticks.
            final Point p1 = CircleUtil.getPointOnCircleForSeconds(cx, cy, r - DIAL_MARGIN_PX + UiUtil.dpToPx(getContext(),8), angleInSeconds);
            final Point p2 = CircleUtil.getPointOnCircleForSeconds(cx, cy, r - DIAL_MARGIN_PX - UiUtil.dpToPx(getContext(),5), angleInSeconds);
            canvas.drawLine(p1.x, p1.y, p2.x, p2.y, lineThickPaint);
        }
    }

}
