// Stand-in for MPAndroidChart 2.x (not served here): empty placeholder passed to value formatters.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
    public ViewPortHandler() {
    }
}
