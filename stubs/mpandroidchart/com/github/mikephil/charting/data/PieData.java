// Stand-in for MPAndroidChart 2.x (not served here): data of a pie chart.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieData extends ChartData<PieDataSet> {
    public PieData(List<String> xVals, PieDataSet set) {
        super(xVals, set);
    }
}
