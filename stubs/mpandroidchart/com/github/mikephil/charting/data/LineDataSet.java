// Stand-in for MPAndroidChart 2.x (not served here): line data set; the circle, width and fill settings are only stored.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private List<Integer> circleColors = new ArrayList<>();
    private float lineWidth = 1f;
    private float circleRadius = 8f;
    private boolean drawCubic;
    private int fillAlpha = 85;
    private boolean dashedHighlightLine;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public void setCircleColors(List<Integer> colors) {
        circleColors = colors;
    }

    public List<Integer> getCircleColors() {
        return circleColors;
    }

    /**
     * The width is stored exactly as given, unlike MPAndroidChart, which clamps it to 0.2–10 and
     * converts it from dp to pixels.
     */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public void setDrawCubic(boolean enabled) {
        drawCubic = enabled;
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    public void disableDashedHighlightLine() {
        dashedHighlightLine = false;
    }
}
