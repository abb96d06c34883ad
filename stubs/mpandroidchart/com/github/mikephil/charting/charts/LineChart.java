// Stand-in for MPAndroidChart 2.x (not served here): line chart drawn as a plain polyline of the first data set.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Utils;
import java.util.List;

/**
 * Draws the first data set as one polyline stretched over the padded view, unlike MPAndroidChart,
 * which also draws axes, grid lines, circles and values.
 */
public class LineChart extends Chart<LineData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean pinchZoom;
    private boolean doubleTapToZoom = true;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Pinch and double-tap zoom are only stored; this stub never zooms or handles touch.
     */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LineData data = getData();
        LineDataSet set = data == null ? null : data.getDataSetByIndex(0);
        if (set == null || set.getEntryCount() == 0) {
            return;
        }
        List<Entry> vals = set.getYVals();
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (Entry e : vals) {
            min = Math.min(min, e.getVal());
            max = Math.max(max, e.getVal());
        }
        float left = getPaddingLeft(), top = getPaddingTop();
        float w = getWidth() - left - getPaddingRight();
        float h = getHeight() - top - getPaddingBottom();
        float range = max - min == 0 ? 1f : max - min;
        int n = vals.size();
        Path path = new Path();
        for (int i = 0; i < n; i++) {
            float x = left + (n == 1 ? w / 2f : w * i / (n - 1));
            float y = top + h - h * (vals.get(i).getVal() - min) / range;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(Utils.convertDpToPixel(1.5f));
        linePaint.setColor(set.getColor());
        canvas.drawPath(path, linePaint);
    }
}
