/*
 * Draws a circular time dial as filled ring segments between an inner and an outer radius: one for
 * a total span, one for passed time and one for time passed beyond a maximum, plus an optional
 * needle at the current time and a handle for the start of the total span. Subclasses choose which
 * parts appear through the four isShow flags and may change the total colour. Callers store spans
 * and the current time through the setters, and the next onDraw lazily builds paints, recomputes
 * geometry when the size changes, and paints segments, then handle, then needle, so the needle
 * lies on top. getStartRegulatorPoint exposes the handle position found by the last draw.
 */
package com.ixtatia.d4u.android.ui.timekeeper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.support.annotation.ColorRes;
import android.util.AttributeSet;
import android.view.View;

import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.util.CircleUtil;
import com.ixtatia.d4u.android.util.UiUtil;

/**
 * A dial view that draws ring segments for a total time, a passed time and a time passed over the maximum,
 * optionally with a needle for the current time and a regulator handle.
 */
public abstract class TimekeeperIndicatorView extends View {
    /**
     * Each paint is created at the first draw that needs it and stays null while its part is
     * hidden; the same isShow check also guards the part's draw call, so a null paint is never
     * drawn with.
     */
    private Paint greyPaint;
    private Paint petrolPaint;
    private Paint redPaint;
    private Paint needlePaint;
    private Paint regulatorPaint;

    /**
     * Times are in seconds and become angles only through CircleUtil; each span is a start plus a
     * length, so its end may run past the point where the angle wraps.
     */
    private int currentTimeSeconds;
    private int startTotalTimeSeconds;
    private int lengthTotalTimeSeconds;
    private int startPassedTimeSeconds;
    private int lengthPassedTimeSeconds;
    private int startPassedOverMaxTimeSeconds;
    private int lengthPassedOverMaxTimeSeconds;

    /**
     * Cached view size and derived geometry; width and height also serve as the key that tells
     * onDraw whether the size has changed.
     */
    int width;
    int height;
    int min;
    int r_outer;
    int r_inner;
    int centerX;
    int centerY;

    RectF outerBoundingRect;
    RectF innerBoundingRect;

    /**
     * Handle position from the last draw with the regulator shown; null until then.
     */
    private Point startRegulatorPoint;

    public TimekeeperIndicatorView(Context context) {
        super(context);
    }

    public TimekeeperIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The flags are read on every draw, so a subclass may change them over time; a part switched
     * on later gets its paint at that draw.
     */
    protected abstract boolean isShowNeedle();

    protected abstract boolean isShowPassed();

    protected abstract boolean isShowRegulator();

    protected abstract boolean isShowTotal();

    /**
     * Read only when the total paint is first created, so a value that changes afterwards is not
     * picked up.
     */
    @ColorRes protected int getTotalColor() {
        return R.color.timekeeper_indicator_total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.greyPaint == null && isShowTotal()) {
            this.greyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.greyPaint.setColor(this.getResources().getColor(getTotalColor()));
            this.greyPaint.setStyle(Paint.Style.FILL);
        }
        if (this.petrolPaint == null && isShowPassed()) {
            this.petrolPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.petrolPaint.setColor(this.getResources().getColor(R.color.timekeeper_indicator_passed));
            this.petrolPaint.setStyle(Paint.Style.FILL);
        }
        if (this.redPaint == null && isShowPassed()) {
            this.redPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.redPaint.setColor(this.getResources().getColor(R.color.timekeeper_indicator_passed_over_max));
            this.redPaint.setStyle(Paint.Style.FILL);
        }

        if (this.needlePaint == null && isShowNeedle()) {
            this.needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.needlePaint.setColor(this.getResources().getColor(R.color.black));
            this.needlePaint.setStyle(Paint.Style.FILL);
        }
        if (this.regulatorPaint == null && isShowRegulator()) {
            this.regulatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.regulatorPaint.setColor(this.getResources().getColor(R.color.red));
            this.regulatorPaint.setStyle(Paint.Style.FILL);
            this.regulatorPaint.setStrokeWidth(UiUtil.dpToPx(getContext(), 2));
        }

        // Geometry is computed on the first draw, also for a view still sized 0x0, and again only
        // when the view size changes.
        if (outerBoundingRect == null || this.getWidth() != width || this.getHeight() != height) {
            final int DIAL_MARGIN_PX = (int) getResources().getDimension(R.dimen.timekeeper_dial_margin);
            final int GENERAL_MARGIN_PX = (int) getResources().getDimension(R.dimen.activity_half_vertical_margin);
            final int INNER_CIRCLE_DIAMETER = (int) getResources().getDimension(R.dimen.timekeeper_inner_circle_diameter);

            width = this.getWidth();
            height = this.getHeight();
            // The dial fits the smaller half-dimension: a 400x600 view gives min 200 and center
            // (200,300). r_outer subtracts the dial margin and three general margins from min,
            // while r_inner depends only on dimensions, so a small view can leave r_outer at or
            // below r_inner.
            min = Math.min(width/2, height/2);
            r_outer = min - DIAL_MARGIN_PX - GENERAL_MARGIN_PX*3;
            r_inner = INNER_CIRCLE_DIAMETER/2 + GENERAL_MARGIN_PX*2;
            centerX = width/2;
            centerY = height/2;

            outerBoundingRect = new RectF(
                    centerX - r_outer,
                    centerY - r_outer,
                    centerX + r_outer,
                    centerY + r_outer);

            innerBoundingRect = new RectF(
                    centerX - r_inner,
                    centerY - r_inner,
                    centerX + r_inner,
                    centerY + r_inner);
        }

        // Ends are plain sums in seconds with no wrapping; the angle code below deals with the
        // wrap.
        int endTotalTimeSeconds = startTotalTimeSeconds + lengthTotalTimeSeconds;
        int endPassedTimeSeconds = startPassedTimeSeconds + lengthPassedTimeSeconds;
        int endPassedOverMaxTimeSeconds = startPassedOverMaxTimeSeconds + lengthPassedOverMaxTimeSeconds;

        if (isShowTotal()) {
            float totalStartAngle = (float) CircleUtil.radiansToDegrees(CircleUtil.secondsToRadians(startTotalTimeSeconds));
            float totalEndAngle = (float) CircleUtil.radiansToDegrees(CircleUtil.secondsToRadians(endTotalTimeSeconds));
            // Positive Android arc sweeps run clockwise, so an end at a smaller angle than the
            // start is moved one turn on: start 300° and end 30° become end 390°, a sweep of 90°.
            // An end at the same angle as the start gives a sweep of 0.
            if (totalEndAngle < totalStartAngle) {
                totalEndAngle += 360;
            }

            float totalSweepAngle = totalEndAngle - totalStartAngle;

            // The outline runs along the outer arc from start to end, straight in to the inner
            // circle at the end time, back along the inner arc with the negated sweep, then out to
            // the outer start point, closing an annular sector.
            Path total = new Path();
            total.arcTo(outerBoundingRect, totalStartAngle, totalSweepAngle);
            Point innerTotalStart = CircleUtil.getPointOnCircleForSeconds(centerX, centerY, r_inner, endTotalTimeSeconds);
            total.lineTo(innerTotalStart.x, innerTotalStart.y);
            total.arcTo(innerBoundingRect, totalEndAngle, -totalSweepAngle);
            Point outerTotalStart = CircleUtil.getPointOnCircleForSeconds(centerX, centerY, r_outer, startTotalTimeSeconds);
            total.lineTo(outerTotalStart.x, outerTotalStart.y);
            total.close();
            canvas.drawPath(total, this.greyPaint);
        }

        // Skipped when the passed length is zero, where start and end are equal.
        if (isShowPassed() && startPassedTimeSeconds != endPassedTimeSeconds) {
            float passedStartAngle = (float) CircleUtil.radiansToDegrees(CircleUtil.secondsToRadians(startPassedTimeSeconds));
            float passedEndAngle = (float) CircleUtil.radiansToDegrees(CircleUtil.secondsToRadians(endPassedTimeSeconds));
            if (passedEndAngle < passedStartAngle) {
                passedEndAngle += 360;
            }
            float passedSweepAngle = passedEndAngle - passedStartAngle;

            Path passed = new Path();
            passed.arcTo(outerBoundingRect, passedStartAngle, passedSweepAngle);
            Point innerPassedStart = CircleUtil.getPointOnCircleForSeconds(centerX, centerY, r_inner, endPassedTimeSeconds);
            passed.lineTo(innerPassedStart.x, innerPassedStart.y);
            passed.arcTo(innerBoundingRect, passedEndAngle, -passedSweepAngle);
            Point outerPassedStart = CircleUtil.getPointOnCircleForSeconds(centerX, centerY, r_outer, startPassedTimeSeconds);
            passed.lineTo(outerPassedStart.x, outerPassedStart.y);
            passed.close();
            canvas.drawPath(passed, this.petrolPaint);
        }
        // Built the same way as the passed segment but from the over-max span and with the red
        // paint; drawn after it, so it covers any overlap.
        if (isShowPassed() && startPassedOverMaxTimeSeconds != endPassedOverMaxTimeSeconds) {
            float passedStartAngle = (float) CircleUtil.radiansToDegrees(CircleUtil.secondsToRadians(startPassedOverMaxTimeSeconds));
            float passedEndAngle = (float) CircleUtil.radiansToDegrees(CircleUtil.secondsToRadians(endPassedOverMaxTimeSeconds));
            if (passedEndAngle < passedStartAngle) {
                passedEndAngle += 360;
            }
            float passedSweepAngle = passedEndAngle - passedStartAngle;

            Path passed = new Path();
            passed.arcTo(outerBoundingRect, passedStartAngle, passedSweepAngle);
            Point innerPassedStart = CircleUtil.getPointOnCircleForSeconds(centerX, centerY, r_inner, endPassedOverMaxTimeSeconds);
            passed.lineTo(innerPassedStart.x, innerPassedStart.y);
            passed.arcTo(innerBoundingRect, passedEndAngle, -passedSweepAngle);
            Point outerPassedStart = CircleUtil.getPointOnCircleForSeconds(centerX, centerY, r_outer, startPassedOverMaxTimeSeconds);
            passed.lineTo(outerPassedStart.x, outerPassedStart.y);
            passed.close();
            canvas.drawPath(passed, this.redPaint);
        }

        if (isShowRegulator()) {
            // Kept in radians because the point helper used below takes radians, while only the
            // arcs need degrees.
            float totalStartAngle = (float) CircleUtil.secondsToRadians(startTotalTimeSeconds);
            float totalEndAngle = (float) CircleUtil.secondsToRadians(endTotalTimeSeconds);

            // The handle is a 12dp dot placed 16dp inside the smaller half-dimension, with a line
            // joining it to the inner circle at the start angle of the total span.
            int radius = min - UiUtil.dpToPx(getContext(), 16);
            int regulatorDiameter =  UiUtil.dpToPx(getContext(), 12);
            // Stored for getStartRegulatorPoint; it is recomputed on every draw that shows the
            // regulator.
            startRegulatorPoint = CircleUtil.getPointOnCircleForRadians(centerX, centerY, radius, totalStartAngle);
            Point startRegulatorRootPoint = CircleUtil.getPointOnCircleForRadians(centerX, centerY, r_inner, totalStartAngle);
            Point endRegulatorPoint = CircleUtil.getPointOnCircleForRadians(centerX, centerY, r_inner, totalEndAngle);
            canvas.drawCircle(startRegulatorPoint.x, startRegulatorPoint.y, regulatorDiameter/2, this.regulatorPaint);
            canvas.drawLine(startRegulatorRootPoint.x, startRegulatorRootPoint.y, startRegulatorPoint.x, startRegulatorPoint.y, this.regulatorPaint);
        }

        if (isShowNeedle()) {
            // The tip edge lies 8dp beyond the outer ring and spans two minutes of dial time on
            // each side of the current time; the base lies on a 6dp circle around the center at
            // offsets of three hours on either side.
            int needleTipExtendDp = 8;
            int needleTipWidthSeconds = 2 * 60;
            int needleRootRadiusPx = UiUtil.dpToPx(getContext(), 6);

            Point tipLeft = CircleUtil.getPointOnCircleForSeconds(centerX, centerY, r_outer + UiUtil.dpToPx(this.getContext(), needleTipExtendDp), currentTimeSeconds - needleTipWidthSeconds);
            Point tipRight = CircleUtil.getPointOnCircleForSeconds(centerX, centerY, r_outer + UiUtil.dpToPx(this.getContext(), needleTipExtendDp), currentTimeSeconds + needleTipWidthSeconds);
            Point rootLeft = CircleUtil.getPointOnCircleForSeconds(centerX, centerY, needleRootRadiusPx, currentTimeSeconds - (60 * 60 * 3));
            Point rootRight = CircleUtil.getPointOnCircleForSeconds(centerX, centerY, needleRootRadiusPx, currentTimeSeconds + (60 * 60 * 3));

            // The corners are joined in the order tip left, tip right, root right, root left.
            Path needle = new Path();
            needle.moveTo(tipLeft.x, tipLeft.y);
            needle.lineTo(tipRight.x, tipRight.y);
            needle.lineTo(rootRight.x, rootRight.y);
            needle.lineTo(rootLeft.x, rootLeft.y);
            needle.close();
            canvas.drawPath(needle, this.needlePaint);
        }
    }

    /**
     * Returns null until a draw with the regulator shown, and otherwise the point from the latest
     * such draw.
     */
    public Point getStartRegulatorPoint() {
        return startRegulatorPoint;
    }

    /**
     * The setters only store values and do not request a redraw; the change appears at the next
     * onDraw.
     */
    public void setTotalTime(int start, int length) {
        this.startTotalTimeSeconds = start;
        this.lengthTotalTimeSeconds = length;
    }

    public void setPassedTime(int start, int length) {
        this.startPassedTimeSeconds = start;
        this.lengthPassedTimeSeconds = length;
    }

    public void setPassedOverMaxTime(int start, int length) {
        this.startPassedOverMaxTimeSeconds = start;
        this.lengthPassedOverMaxTimeSeconds = length;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTimeSeconds = currentTime;
    }
}
