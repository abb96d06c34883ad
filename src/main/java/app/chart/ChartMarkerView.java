package app.chart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.ydl.fitnessgym.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Marker of a line chart point: prefix + value + suffix on the first line and the point's date on
 * the second, each taken from parallel lists at the entry's x index.
 */
public class ChartMarkerView extends MarkerView {

    public TextView valueText, dateText;
    public List<String> labels = new ArrayList<>();
    public List<String> suffixes = new ArrayList<>();
    public List<String> prefixes = new ArrayList<>();

    public ChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        valueText = findViewById(R.id.markerValueTxt);
        dateText = findViewById(R.id.markerDateTxt);
    }

    public void setLables(List<String> labels) {
        this.labels = labels;
    }

    public void setSuffixes(List<String> suffixes) {
        this.suffixes = suffixes;
    }

    public void setPrefix(List<String> prefixes) {
        this.prefixes = prefixes;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int index = e.getXIndex();
        // A whole value prints without ".0": 80.0 gives "80", 72.5 stays "72.5".
        String value = e.getVal() % 1 == 0 ? String.valueOf((long) e.getVal()) : String.valueOf(e.getVal());
        valueText.setText(itemAt(prefixes, index) + value + itemAt(suffixes, index));
        dateText.setText(itemAt(labels, index));
    }

    /**
     * The list's item at index, or "" when the list has none there.
     */
    private static String itemAt(List<String> list, int index) {
        return list != null && index < list.size() ? list.get(index) : "";
    }
}
