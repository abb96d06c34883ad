package app.dialogs;

import android.app.Activity;
import android.app.DatePickerDialog;

import java.util.Calendar;
import java.util.Date;

import app.utils.ViewUtils;

/**
 * A date picker that opens on the given date (dd/MM/yyyy; today when it is empty) and hands the
 * picked date, as dd/MM/yyyy, to its listener.
 */
public class DateSelectorDialog {

    public final Activity activity;
    public final String title, date;
    public final DateSelectedListener listener;

    public DateSelectorDialog(Activity activity, String title, String date, DateSelectedListener listener) {
        this.activity = activity;
        this.title = title;
        this.date = date;
        this.listener = listener;
    }

    public void show() {
        Calendar calendar = Calendar.getInstance();
        Date start = ViewUtils.parseDate(date, "dd/MM/yyyy");
        if (start != null) {
            calendar.setTime(start);
        }
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, day);
            listener.onDateSelected(ViewUtils.formatDate(picked.getTime(), "dd/MM/yyyy"));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (!title.equals("")) {
            dialog.setTitle(title);
        }
        dialog.show();
    }

    /**
     * Told the picked date, as dd/MM/yyyy.
     */
    public interface DateSelectedListener {

        void onDateSelected(String date);
    }
}
