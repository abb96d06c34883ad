// Stand-in for MPAndroidChart 2.x (not served here): y axis settings, only stored.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
