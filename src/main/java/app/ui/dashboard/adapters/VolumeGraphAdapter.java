/*
 * Binds one row per exercise volume graph, drawing a line chart of its logged values with a marker
 * that shows a date, prefix and suffix for each point. For each row it fills parallel lists, one
 * entry per value in index order. It then styles a LineDataSet and hands the lists to a
 * ChartMarkerView. Whether reps or weight is plotted depends on the graph's bodyweight flag. Any
 * exception while binding is logged and leaves the row partly bound.
 */
package app.ui.dashboard.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.profile.WorkoutVolumeGraphDO;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.ydl.fitnessgym.R;

import java.util.ArrayList;
import java.util.List;

import app.chart.ChartMarkerView;
import app.utils.ViewUtils;

public class VolumeGraphAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<WorkoutVolumeGraphDO.VolumeGraph> volumeGraphs;
    /**
     * Shown as the row title only when a graph's name is null. An empty name is shown as it is.
     */
    public String defaultName;

    public VolumeGraphAdapter(Context context, List<WorkoutVolumeGraphDO.VolumeGraph> volumeGraphs, String defaultName) {
        this.context = context;
        this.volumeGraphs = volumeGraphs;
        this.defaultName = defaultName;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final VolumeGraphViewHolder viewHolder = (VolumeGraphViewHolder)holder;
        // Any exception, for example from a null value list or an unparseable date, is logged
        // under the tag "tag", and the rest of the row is skipped.
        try{
            viewHolder.measurementLabel.setText(volumeGraphs.get(position).getName() == null ? defaultName : volumeGraphs.get(position).getName());
            // The no-data label is always hidden at bind, even when the graph has no values.
            ViewUtils.hide(viewHolder.noDataLabel);
            // The personal-record label appears only for a non-empty PR string and is hidden
            // otherwise, so recycled rows do not keep an old PR.
            if (volumeGraphs.get(position).getPr() != null && !volumeGraphs.get(position).getPr().equalsIgnoreCase("")) {
                ViewUtils.show(viewHolder.prLabel);
                viewHolder.prLabel.setText("Personal record - " + volumeGraphs.get(position).getPr());
            } else ViewUtils.hide(viewHolder.prLabel);

            // These five lists grow together in the loop, so index i in each refers to the same
            // plotted point. The chart and marker are given them in that order.
            ArrayList<Entry> valsBodyWeight = new ArrayList<>();
            ArrayList<String> dates = new ArrayList<>();
            ArrayList<String> suffixes = new ArrayList<>();
            ArrayList<String> xVals1 = new ArrayList<>();
            ArrayList<String> repsPrefix = new ArrayList<>();


            //when value has no weight like push ups and sit ups
            // Only the exact string "1" marks a bodyweight exercise. Null, "0" or any other value
            // charts the weight instead.
            boolean isBodyWeight = volumeGraphs.get(position).getIsBodyWeight() !=null && volumeGraphs.get(position).getIsBodyWeight().equals("1");

            for(int i=0;i<volumeGraphs.get(position).getVolumeGraphValues().size();i++){
                WorkoutVolumeGraphDO.VolumeGraph.VolumeGraphValues graphValues = volumeGraphs.get(position).getVolumeGraphValues().get(i);

                Entry graphVal;

                if(isBodyWeight) {
                    // For bodyweight exercises the y value is the reps, and the x index is the
                    // loop counter.
                    graphVal = new Entry(graphValues.getReps(), i);
                    repsPrefix.add("");
                    // The suffix tells reps alone from reps with an added weight. A value of 20
                    // gives " RM x 20 Kg PR", while null, 0 or 0.5 (intValue 0) gives " RM PR".
                    suffixes.add(graphValues.getValue() != null && graphValues.getValue().intValue() > 0 ? " RM x " + graphValues.getValue() + " Kg PR" : " RM PR");
                }
                else {
                    // For weighted exercises the y value is the weight, and the reps move into the
                    // prefix. For example, reps 5 gives the prefix "5 RM x " and the suffix " Kg
                    // PR".
                    graphVal = new Entry(graphValues.getValue(), i);
                    suffixes.add(" Kg PR");
                    if(graphValues.getReps() != null && !graphValues.getReps().equals("")) {
                        repsPrefix.add(graphValues.getReps() + " RM x ");
                    }
                    else repsPrefix.add("");
                }

                valsBodyWeight .add(graphVal);
                // The record date is parsed as dd/MM/yyyy and reformatted as dd MMM yyyy for the
                // marker label of this point.
                dates.add(ViewUtils.formatDate(ViewUtils.parseDate(graphValues.getRecordDate(), "dd/MM/yyyy"), "dd MMM yyyy"));
                // One blank x label is added per point, so the axis has a label for every entry
                // but shows no text under it.
                xVals1.add("");
            }

            LineDataSet set1 = new LineDataSet(valsBodyWeight, "Measurement");
            set1.setDrawCircles(true);
            set1.setDrawCircleHole(true);
            set1.setDrawValues(false);
            set1.setColor(context.getResources().getColor(R.color.colorPrimary));
            // The circle colours are replaced with a new list holding only the accent colour, so
            // every point circle uses it.
            set1.setCircleColors(new ArrayList<>());
            set1.getCircleColors().add(context.getResources().getColor(R.color.colorAccent));
            set1.setLineWidth(1.5f);
            set1.setCircleRadius(Utils.convertDpToPixel(3f));
            set1.setDrawCubic(false);
            set1.setFillAlpha(65);
            set1.setValueTextSize(10f);
            set1.setValueTypeface(Typeface.DEFAULT);
            set1.setHighLightColor(Color.RED);

            set1.disableDashedHighlightLine();
            // This LineData form takes the x labels as strings, paired by index with the entries'
            // x values.
            LineData data = new LineData(xVals1, set1);
            viewHolder.chart.getLegend().setEnabled(false);
            viewHolder.chart.setTouchEnabled(true);
            viewHolder.chart.setClickable(true);
            viewHolder.chart.setPinchZoom(false);
            viewHolder.chart.setDoubleTapToZoomEnabled(false);
            viewHolder.chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            viewHolder.chart.getAxisRight().setEnabled(false);
            viewHolder.chart.setDescription("");
            viewHolder.chart.getXAxis().setDrawGridLines(false);
            viewHolder.chart.setData(data);
            viewHolder.chart.getXAxis().setAvoidFirstLastClipping(true);
            viewHolder.chart.setExtraLeftOffset(4);
            viewHolder.chart.setExtraTopOffset(0);
            viewHolder.chart.setExtraRightOffset(4);
            viewHolder.chart.setExtraBottomOffset(1);
            // Both axes animate over 1000 ms each time a row is bound.
            viewHolder.chart.animateXY(1000,1000);
            viewHolder.chart.setHighlightPerTapEnabled(true);
            // The marker gets the dates, suffixes and prefixes lists, which line up by index with
            // the chart entries.
            ChartMarkerView mv = new ChartMarkerView (context, R.layout.custom_chart_marker);
            mv.setLables(dates);
            mv.setSuffixes(suffixes);
            mv.setPrefix(repsPrefix);
            viewHolder.chart.setMarkerView(mv);
            // The current-log and last-log labels from the shared row layout are hidden for volume
            // graphs.
            ViewUtils.hide(viewHolder.currentLogLabel, viewHolder.lastLogLabel);
        }catch(Exception e){
            Log.e("tag", "voulme graph list adapter error: " + e.getMessage());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.measurement_graph_list_raw, parent, false);
        return new VolumeGraphViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return volumeGraphs.size();
    }

    public class VolumeGraphViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public TextView measurementLabel, noDataLabel, currentLogLabel, lastLogLabel, prLabel;
        public LineChart chart;

        /**
         * Styles are applied once per inflated row. The title style goes on the name label, and
         * the body style goes on the no-data and PR labels.
         */
        public VolumeGraphViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.container);
            measurementLabel = view.findViewById(R.id.measurementLbl);
            chart = view.findViewById(R.id.chart);
            noDataLabel = view.findViewById(R.id.noDataLbl);
            currentLogLabel = view.findViewById(R.id.currentLogLbl);
            lastLogLabel = view.findViewById(R.id.lastLogLbl);
            prLabel = view.findViewById(R.id.prL);

            ViewUtils.applyTitleStyle(context, measurementLabel);
            ViewUtils.applyBodyStyle(context, noDataLabel, prLabel);
        }
    }
}
