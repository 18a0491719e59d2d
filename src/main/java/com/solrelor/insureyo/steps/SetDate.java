/*
 * Shows a stepper step where the user picks a meeting date, from today on, and passes it on with
 * the client name as a sticky Appointment event. It registers with EventBus when its layout is
 * built, so onEvent can pick up the name posted by an earlier step. The date picker callback
 * formats the date, shows it and posts name and date at once, and the next button posts them again
 * before moving on.
 */
package com.solrelor.insureyo.steps;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.libizo.CustomEditText;
import com.solrelor.insureyo.R;
import com.solrelor.insureyo.model.Appointment;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import ernestoyaquello.com.verticalstepperform.Step;
import ernestoyaquello.com.verticalstepperform.VerticalStepperFormView;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SetDate extends Step<String> implements DatePickerDialog.OnDateSetListener {


    CustomEditText dateET;

    /**
     * Set only by onDateSet, as "yyyy-MM-dd" text; empty means no date picked yet and blocks the
     * next button.
     */
    String date = "";
    /**
     * Taken from Appointment events; stays empty if none arrives while this step is registered.
     */
    String name = "";
    VerticalStepperFormView verticalStepperFormView;

    public SetDate(String title, VerticalStepperFormView verticalStepperFormView) {
        super(title);
        this.verticalStepperFormView = verticalStepperFormView;
    }

    @Override
    protected View createStepContentLayout() {


        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The check keeps a repeat call from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        View newView = inflater.inflate(R.layout.set_date_layout, null, false);
        dateET = newView.findViewById(R.id.dateET);

        dateET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getandsetdate();
            }
        });

        // Focus opens the picker too, so moving into the field opens it and not only a tap.
        dateET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    getandsetdate();
                }
            }
        });

        final MaterialButton nextbtn = newView.findViewById(R.id.next_button);
        nextbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (date.isEmpty()) {
                    Toast.makeText(getContext(), "Please Set a Meeting Date", Toast.LENGTH_SHORT).show();

                } else {
                    Appointment appointment = new Appointment();
                    appointment.setName(name);
                    appointment.setDate(date);
                    EventBus.getDefault().postSticky(appointment);
                    verticalStepperFormView.goToNextStep(true);
                }
            }

        });

        return newView;
    }

    /**
     * Opens the date picker on today's date and sets today as the earliest date, so past dates
     * can't be chosen. The context must be an AppCompatActivity, else the cast throws
     * ClassCastException.
     */
    private void getandsetdate() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(SetDate.this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setMinDate(calendar);
        datePickerDialog.setTitle("Set Meeting Date");
        datePickerDialog.show(((AppCompatActivity) getContext()).getFragmentManager(), "Datepickerdialog");

    }

    /**
     * Keeps only the name; dates in incoming events are ignored. This step's own posts come back
     * here as well, but they carry the current name, so nothing changes.
     */
    @Subscribe
    public void onEvent(Appointment appointment) {

        name = appointment.getName();
    }

    @Override
    protected void onStepOpened(boolean animated) {

    }

    @Override
    protected void onStepClosed(boolean animated) {

    }

    @Override
    protected void onStepMarkedAsCompleted(boolean animated) {

    }

    @Override
    protected void onStepMarkedAsUncompleted(boolean animated) {

    }

    /**
     * Returns null; the date leaves this step through the Appointment event, not the form's data
     * hooks.
     */
    @Override
    public String getStepData() {
        return null;
    }

    @Override
    public String getStepDataAsHumanReadableString() {
        return null;
    }

    @Override
    public void restoreStepData(String data) {

    }

    /**
     * Returns null; the next button does this step's check itself.
     */
    @Override
    protected IsDataValid isStepDataValid(String s) {
        return null;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        // The picker gives months from 0, so one is added first. Example: monthOfYear 8 becomes 9,
        // shown as "09".
        monthOfYear += 1;
        String day;
        String month;

        Log.d("DATEZZZ", "This is the " + dayOfMonth);

        // Days and months below 10 get a leading zero, so day 5 gives "05" and the text always has
        // two digits in each part.
        if (dayOfMonth >= 10) {
            day = "" + dayOfMonth;
        } else {
            day = "0" + dayOfMonth;
        }
        if (monthOfYear < 10) {
            month = "0" + monthOfYear;
        } else {
            month = "" + monthOfYear;
        }

        String yr = year + "";

        dateET.setText(yr + "-" + month + "-" + day);

        date = yr + "-" + month + "-" + day;


        // Posting at once, not only on next, means subscribers see the date as soon as it is
        // picked.
        Appointment appointment = new Appointment();
        appointment.setName(name);
        appointment.setDate(date);
        EventBus.getDefault().postSticky(appointment);
    }
}
