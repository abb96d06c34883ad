// Stand-in for MPAndroidChart 2.x (not served here): x labels plus the data sets of a chart, and the shared value text settings.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;
import java.util.ArrayList;
import java.util.List;

/**
 * The value text size, typeface and colour set here are only stored in fields, unlike
 * MPAndroidChart, which passes each of them on to every data set.
 */
public class ChartData<T extends DataSet<? extends Entry>> {
    private final List<String> xVals;
    private final List<T> dataSets = new ArrayList<>();
    private float valueTextSize;
    private Typeface valueTypeface;
    private int valueTextColor;

    public ChartData(List<String> xVals, T dataSet) {
        this.xVals = xVals == null ? new ArrayList<>() : xVals;
        if (dataSet != null) {
            dataSets.add(dataSet);
        }
    }

    public List<String> getXVals() {
        return xVals;
    }

    public T getDataSetByIndex(int index) {
        return index < 0 || index >= dataSets.size() ? null : dataSets.get(index);
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public int getYValCount() {
        int count = 0;
        for (T set : dataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setValueTypeface(Typeface tf) {
        valueTypeface = tf;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }
}
