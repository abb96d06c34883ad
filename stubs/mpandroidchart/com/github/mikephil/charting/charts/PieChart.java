// Stand-in for MPAndroidChart 2.x (not served here): pie chart drawn as plain filled arcs plus the centre text.
// Slices start at 3 o'clock and run clockwise; a tap on a slice highlights its entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;
import java.util.List;

/**
 * Unlike MPAndroidChart's PieChart, which starts at 12 o'clock by default and draws a hole, labels
 * and values, this one draws full wedges and the centre text only, while the hole, percent and
 * rotation settings are just stored.
 */
public class PieChart extends Chart<ChartData<PieDataSet>> {
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private String centerText = "";
    private float transparentCircleRadius;
    private boolean drawSlicesUnderHole;
    private boolean usePercentValues;
    private boolean rotationEnabled = true;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        slicePaint.setStyle(Paint.Style.FILL);
        centerPaint.setColor(Color.BLACK);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    public void setCenterText(String text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterTextSize(float sizeDp) {
        centerPaint.setTextSize(Utils.convertDpToPixel(sizeDp));
    }

    public void setCenterTextTypeface(Typeface tf) {
        centerPaint.setTypeface(tf);
    }

    /**
     * Only stored; no transparent circle is ever drawn.
     */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setDrawSlicesUnderHole(boolean enabled) {
        drawSlicesUnderHole = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PieDataSet set = getData() == null ? null : getData().getDataSetByIndex(0);
        if (set == null) {
            return;
        }
        float total = total(set);
        layoutOval();
        if (total > 0f) {
            List<Integer> colors = set.getColors();
            List<Entry> vals = set.getYVals();
            float start = 0f;
            for (int i = 0; i < vals.size(); i++) {
                float sweep = 360f * Math.max(0f, vals.get(i).getVal()) / total;
                boolean hasColors = colors != null && !colors.isEmpty();
                slicePaint.setColor(hasColors ? colors.get(i % colors.size()) : set.getColor());
                canvas.drawArc(oval, start, sweep, true, slicePaint);
                start += sweep;
            }
        }
        float y = oval.centerY() - (centerPaint.descent() + centerPaint.ascent()) / 2f;
        canvas.drawText(centerText, oval.centerX(), y, centerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isTouchEnabled()) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && isHighlightPerTapEnabled()) {
            PieDataSet set = getData() == null ? null : getData().getDataSetByIndex(0);
            float total = set == null ? 0f : total(set);
            layoutOval();
            float dx = event.getX() - oval.centerX(), dy = event.getY() - oval.centerY();
            if (total > 0f && Math.hypot(dx, dy) <= oval.width() / 2f) {
                float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
                if (angle < 0f) {
                    angle += 360f;
                }
                float end = 0f;
                for (Entry e : set.getYVals()) {
                    end += 360f * Math.max(0f, e.getVal()) / total;
                    if (angle <= end) {
                        // MPAndroidChart also marks the tapped slice by drawing it shifted
                        // outward, but here the selection is only stored and reported.
                        highlightValues(new Highlight[]{new Highlight(e.getXIndex(), 0)});
                        break;
                    }
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    private static float total(PieDataSet set) {
        float total = 0f;
        for (Entry e : set.getYVals()) {
            total += Math.max(0f, e.getVal());
        }
        return total;
    }

    private void layoutOval() {
        float left = getPaddingLeft(), top = getPaddingTop();
        float w = getWidth() - left - getPaddingRight(), h = getHeight() - top - getPaddingBottom();
        float r = Math.max(0f, Math.min(w, h) / 2f);
        float cx = left + w / 2f, cy = top + h / 2f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
    }
}
