// Stand-in for MPAndroidChart 2.x (not served here): chart legend; only the enabled flag, never drawn.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
