/*
 * Stand-in for the com.tsongkha spinner date-picker library, which no registry here serves: the
 * date picker shown in its dialog, android.widget.DatePicker in spinner mode.
 */
package com.tsongkha.spinnerdatepicker;

import android.content.Context;

/**
 * android.widget.DatePicker styled as year, month and day spinners, without the calendar view.
 */
public class DatePicker extends android.widget.DatePicker {

    public DatePicker(Context context) {
        super(context, null, 0, android.R.style.Widget_DatePicker);
    }
}
