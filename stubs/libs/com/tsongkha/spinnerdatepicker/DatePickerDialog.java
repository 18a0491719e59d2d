/*
 * Stand-in for the com.tsongkha spinner date-picker library, which no registry here serves: a
 * dialog holding a spinner DatePicker that hands the picked date to an OnDateSetListener.
 */
package com.tsongkha.spinnerdatepicker;

import android.app.AlertDialog;
import android.content.Context;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Built by SpinnerDatePickerDialogBuilder. OK hands the picked date, kept between the minimum
 * and maximum dates, to the listener; Cancel closes the dialog without calling it.
 */
public class DatePickerDialog extends AlertDialog {

    /**
     * Receives the picked date; monthOfYear counts from 0, as in Calendar.
     */
    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    private final DatePicker picker;

    DatePickerDialog(Context context, final OnDateSetListener callback, final boolean showTitle,
                     Calendar defaultDate, final Calendar minDate, final Calendar maxDate) {
        super(context);
        picker = new DatePicker(context);
        picker.setMinDate(minDate.getTimeInMillis());
        picker.setMaxDate(maxDate.getTimeInMillis());
        Calendar start = clamp(defaultDate, minDate, maxDate);
        picker.init(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH),
                (view, year, month, day) -> {
                    if (showTitle) {
                        setTitle(format(new GregorianCalendar(year, month, day)));
                    }
                });
        if (showTitle) {
            setTitle(format(start));
        }
        setView(picker);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> {
            picker.clearFocus();
            Calendar picked = clamp(new GregorianCalendar(picker.getYear(), picker.getMonth(), picker.getDayOfMonth()),
                    minDate, maxDate);
            if (callback != null) {
                callback.onDateSet(picker, picked.get(Calendar.YEAR), picked.get(Calendar.MONTH),
                        picked.get(Calendar.DAY_OF_MONTH));
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (dialog, which) -> {
        });
    }

    private static Calendar clamp(Calendar date, Calendar min, Calendar max) {
        if (date.before(min)) {
            return min;
        }
        if (date.after(max)) {
            return max;
        }
        return date;
    }

    private static String format(Calendar date) {
        return DateFormat.getDateInstance(DateFormat.LONG).format(date.getTime());
    }
}
