/*
 * Draws rings of colour dots and lets a touch pick the nearest one. layoutDots fills parallel
 * arrays of position and colour from the current size and density; onDraw paints them and marks
 * the selection, and onTouchEvent finds the closest dot and reports its colour. A size change and
 * setDensity both run layoutDots, so the arrays follow the latest of the two.
 */
package com.selnerel.user.mind.util.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A circle colour wheel of `density` rings, from white at the centre to full saturation at the
 * rim, each ring split around by hue. A touch selects the nearest colour of the wheel.
 */
public class ColorPickerView extends View
{
    public enum WHEEL_TYPE { CIRCLE }

    /**
     * Number of rings, the centre dot included; 8 gives 1 + 3*8*7 = 169 dots.
     */
    private int density = 8;
    private int selectedColor = Color.WHITE;
    private OnColorSelectedListener listener = null;

    // x, y and colour of each dot of the wheel, laid out for the current size.
    private float[] dotX = new float[0], dotY = new float[0];
    private int[] dotColor = new int[0];
    private float dotRadius = 0;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        super(context);
    }

    /**
     * Relayouts at once with the current size; before the view is sized this puts every dot at 0,0
     * with radius 0, until onSizeChanged lays them out again.
     */
    public void setDensity(int density) { this.density = density; layoutDots(); }
    public void setSelectedColor(int color) { selectedColor = color; invalidate(); }
    public int getSelectedColor() { return selectedColor; }
    public void setOnColorSelectedListener(OnColorSelectedListener listener) { this.listener = listener; }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height is set to the width, so the wheel is square whatever height is offered.
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutDots();
    }

    /** Ring i (0 the centre) holds 6*i dots, at hue steps around and saturation i/(density-1). */
    private void layoutDots() {
        // Ring 0 has one dot and ring i has 6*i, so the total is 1 + 6*(1+...+(density-1)) = 1 +
        // 3*density*(density-1); for density 3 that is 1+6+12 = 19.
        int count = 1 + 3 * density * (density - 1);
        dotX = new float[count];
        dotY = new float[count];
        dotColor = new int[count];
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Rings are step apart, so the outer ring at (density-1)*step stays inside the shorter
        // half side; a dot radius of 0.45 step leaves a gap between neighbouring rings.
        float step = Math.min(cx, cy) / density;
        dotRadius = step * 0.45f;
        int n = 0;
        for (int ring = 0; ring < density; ring++) {
            // max keeps one dot for ring 0, where 6*0 would give none.
            int around = Math.max(1, 6 * ring);
            for (int k = 0; k < around; k++) {
                double angle = 2 * Math.PI * k / around;
                dotX[n] = cx + (float) (ring * step * Math.cos(angle));
                dotY[n] = cy + (float) (ring * step * Math.sin(angle));
                // Saturation goes from 0 at the centre to 1 on the outer ring; with density 1 only
                // the white centre dot remains and the division is skipped.
                float saturation = density > 1 ? ring / (float) (density - 1) : 0;
                // Hue is the dot's share of its ring, e.g. dot 3 of ring 1's six has hue 180;
                // value is fixed at 1, so every dot is at full brightness.
                dotColor[n++] = Color.HSVToColor(new float[] { 360f * k / around, saturation, 1f });
            }
        }
        invalidate();
    }

    /**
     * Linear search over all dots; a tie keeps the lower index, since only a strictly smaller
     * distance replaces the best.
     */
    private int nearestDot(float x, float y) {
        int best = 0;
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i < dotColor.length; i++) {
            double distance = Math.hypot(dotX[i] - x, dotY[i] - y);
            if (distance < bestDistance) {
                best = i;
                bestDistance = distance;
            }
        }
        return best;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < dotColor.length; i++) {
            paint.setColor(dotColor[i]);
            canvas.drawCircle(dotX[i], dotY[i], dotRadius, paint);
        }
        // The selected colour fills a ring-marked dot at the top left corner of the wheel.
        paint.setColor(selectedColor);
        canvas.drawCircle(dotRadius * 2, dotRadius * 2, dotRadius * 1.5f, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dotRadius * 0.3f);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(dotRadius * 2, dotRadius * 2, dotRadius * 1.5f, paint);
        // A selected colour set from outside that matches no dot gets no ring here, only the
        // corner dot.
        for (int i = 0; i < dotColor.length; i++) {
            if (dotColor[i] == selectedColor)
                canvas.drawCircle(dotX[i], dotY[i], dotRadius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no dots laid out the touch is not consumed.
        if (dotColor.length == 0)
            return false;
        int color = dotColor[nearestDot(event.getX(), event.getY())];
        // Touching the colour already selected, or moving within one dot, neither calls the
        // listener nor redraws.
        if (color != selectedColor) {
            selectedColor = color;
            if (listener != null)
                listener.onColorSelected(selectedColor);
            invalidate();
        }
        // Consuming every event keeps the following moves coming here, so the selection follows a
        // drag.
        return true;
    }
}
