// Stand-in for MPAndroidChart 2.x (not served here): data of a line chart.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineData extends ChartData<LineDataSet> {
    public LineData(List<String> xVals, LineDataSet set) {
        super(xVals, set);
    }
}
