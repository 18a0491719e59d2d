/*
 * Builds the time step's view, keeps the picked time as HH:mm text, and on Next joins that time
 * with the name and date of the EventBus sticky Appointment before a background Room insert.
 * createStepContentLayout must run before anything else, since it opens the AppDB that
 * SaveAppointment writes to and creates the binding that onTimeSet fills. Both a click on the time
 * field and its gaining focus open the same TimePickerDialog, and that dialog calls back into this
 * step. The form moves on only from SaveAppointment's onPostExecute, after the insert has
 * returned.
 */
package com.solrelor.insureyo.steps;

import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;

import com.solrelor.insureyo.config.Network;
import com.solrelor.insureyo.databinding.SetTimeBinding;
import com.solrelor.insureyo.db.AppDB;
import com.solrelor.insureyo.model.Appointment;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import ernestoyaquello.com.verticalstepperform.Step;
import ernestoyaquello.com.verticalstepperform.VerticalStepperFormView;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

/**
 * Last appointment step: picks the meeting time. Next stores the appointment, with the client name
 * and date from the sticky Appointment the earlier steps posted, then moves the form on.
 */
public class SetTime extends Step<String> implements TimePickerDialog.OnTimeSetListener {

    private SetTimeBinding binding;
    /**
     * Stays empty until onTimeSet runs, and the Next handler refuses to save while it is empty.
     */
    String time = "";
    VerticalStepperFormView verticalStepperFormView;
    /**
     * Opened in createStepContentLayout; SaveAppointment reads it later from its background
     * thread.
     */
    AppDB appDB;

    public SetTime(String title, VerticalStepperFormView verticalStepperFormView) {
        super(title);
        this.verticalStepperFormView = verticalStepperFormView;
    }

    @Override
    protected View createStepContentLayout() {
        // A new database handle is built each time the layout is created, and
        // fallbackToDestructiveMigration lets Room drop and recreate the tables on a schema
        // version change instead of throwing.
        appDB = Room.databaseBuilder(getContext(), AppDB.class, Network.SQLITE_DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .build();
        binding = SetTimeBinding.inflate(LayoutInflater.from(getContext()));

        binding.timeET.setOnClickListener(v -> getandsettime());
        // As in SetDate, focusing the field opens the picker too.
        binding.timeET.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                getandsettime();
            }
        });

        binding.nextButton.setOnClickListener(v -> {
            if (time.isEmpty()) {
                Toast.makeText(getContext(), "Please Set a Meeting Time", Toast.LENGTH_SHORT).show();
            } else {
                // SetDate reposts the sticky Appointment with the client name and the date.
                Appointment posted = EventBus.getDefault().getStickyEvent(Appointment.class);
                Appointment appointment = new Appointment();
                // With no sticky Appointment posted, the stored appointment carries only the time,
                // and its name and date stay unset.
                if (posted != null) {
                    appointment.setName(posted.getName());
                    appointment.setDate(posted.getDate());
                }
                appointment.setTime(time);
                new SaveAppointment(appointment).execute();
            }
        });

        return binding.getRoot();
    }

    private void getandsettime() {
        Calendar calendar = Calendar.getInstance();
        // The picker opens at the current hour and minute, and the last argument puts it in
        // 24-hour mode.
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(SetTime.this,
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        timePickerDialog.setTitle("Set Meeting Time");
        // The cast needs the form's context to be an AppCompatActivity; any other context throws
        // ClassCastException here.
        timePickerDialog.show(((AppCompatActivity) getContext()).getFragmentManager(), "Timepickerdialog");
    }

    /**
     * Keeps the time as HH:mm, e.g. 9 h 5 min becomes "09:05".
     */
    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        // The seconds argument is ignored. With hourOfDay 14 and minute 0 the two parts are "14"
        // and "00", so time becomes "14:00".
        String hour = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
        String min = minute < 10 ? "0" + minute : "" + minute;
        time = hour + ":" + min;
        binding.timeET.setText(time);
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

    @Override
    protected IsDataValid isStepDataValid(String s) {
        return null;
    }

    /**
     * Writes the appointment off the main thread, as Room requires, and moves the form on once it
     * is stored; from this last step that completes the form.
     */
    private class SaveAppointment extends AsyncTask<Void, Void, Void> {
        private final Appointment appointment;

        SaveAppointment(Appointment appointment) {
            this.appointment = appointment;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            appDB.appDBAccess().createAppointMent(appointment);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            verticalStepperFormView.goToNextStep(true);
        }
    }
}
