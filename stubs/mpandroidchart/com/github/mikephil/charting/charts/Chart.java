// Stand-in for MPAndroidChart 2.x (not served here): base chart view holding the data, settings and the selection;
// with no data it draws the no-data text, the subclasses draw plain shapes.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;

/**
 * Keeps the data, settings and selection for its subclasses, but unlike MPAndroidChart's Chart it
 * draws only the no-data text: no legend, description or marker is drawn, and touches are not
 * handled here.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    private final Legend legend = new Legend();
    private final Paint noDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private T data;
    private String description = "";
    private String noDataText = "No chart data available.";
    private MarkerView markerView;
    private OnChartValueSelectedListener listener;
    private boolean touchEnabled = true;
    private boolean highlightPerTap = true;
    private float extraLeft, extraTop, extraRight, extraBottom;
    private int animDurationX, animDurationY;
    private Highlight[] highlighted;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        noDataPaint.setColor(Color.rgb(247, 189, 51));
        noDataPaint.setTextAlign(Paint.Align.CENTER);
        noDataPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void setDescription(String desc) {
        description = desc;
    }

    public String getDescription() {
        return description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public String getNoDataText() {
        return noDataText;
    }

    public void setMarkerView(MarkerView v) {
        markerView = v;
    }

    public MarkerView getMarkerView() {
        return markerView;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        listener = l;
    }

    public OnChartValueSelectedListener getOnChartValueSelectedListener() {
        return listener;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTap;
    }

    /**
     * The four extra offsets are only stored and nothing reads them, whereas MPAndroidChart adds
     * them to the chart's content margins.
     */
    public void setExtraLeftOffset(float offset) {
        extraLeft = offset;
    }

    public void setExtraTopOffset(float offset) {
        extraTop = offset;
    }

    public void setExtraRightOffset(float offset) {
        extraRight = offset;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottom = offset;
    }

    /** Only records the durations; nothing is animated. */
    public void animateXY(int durationX, int durationY) {
        animDurationX = durationX;
        animDurationY = durationY;
    }

    public Highlight[] getHighlighted() {
        return highlighted;
    }

    /** Stores the selection and reports its first value to the marker and the listener. */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs;
        if (highs == null || highs.length == 0 || highs[0] == null) {
            if (listener != null) {
                listener.onNothingSelected();
            }
        } else {
            Highlight h = highs[0];
            DataSet<? extends Entry> set = data == null ? null : data.getDataSetByIndex(h.getDataSetIndex());
            Entry e = set == null ? null : set.getEntryForXIndex(h.getXIndex());
            if (e != null) {
                if (markerView != null) {
                    markerView.refreshContent(e, h);
                }
                if (listener != null) {
                    listener.onValueSelected(e, h.getDataSetIndex(), h);
                }
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null && noDataText != null) {
            float y = getHeight() / 2f - (noDataPaint.descent() + noDataPaint.ascent()) / 2f;
            canvas.drawText(noDataText, getWidth() / 2f, y, noDataPaint);
        }
    }
}
