package app.client.core.ui.dashboard.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import com.ydl.fitnessgym.R;

import java.util.Locale;

/**
 * Picks a start and an end date and hands them, as yyyy-MM-dd, to the activity that shows it,
 * which must implement FilterListener.
 */
public class DateFilterDialog extends DialogFragment {

    public interface FilterListener {
        void onDateFilterApplied(String startDate, String endDate, boolean isFilterApplied);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.analysis_date_filter_dialog, container, false);
        final DatePicker startDatePicker = view.findViewById(R.id.startDatePicker);
        final DatePicker endDatePicker = view.findViewById(R.id.endDatePicker);
        view.findViewById(R.id.applyFilterBtn).setOnClickListener(v -> {
            ((FilterListener) getActivity()).onDateFilterApplied(formatDate(startDatePicker), formatDate(endDatePicker), true);
            dismiss();
        });
        return view;
    }

    /**
     * The picker's date as yyyy-MM-dd (its month is 0-based).
     */
    private static String formatDate(DatePicker picker) {
        return String.format(Locale.US, "%04d-%02d-%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
    }
}
