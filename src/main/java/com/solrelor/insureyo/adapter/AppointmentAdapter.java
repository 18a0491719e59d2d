/*
 * Binds a caller-owned list of Appointment items to appointment_item rows with three text views.
 * Each ViewHolder looks its views up once when created, and onBindViewHolder only copies the name,
 * date and time strings into them. The item count follows the list's current size.
 */
package com.solrelor.insureyo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solrelor.insureyo.R;
import com.solrelor.insureyo.model.Appointment;

import java.util.List;

/**
 * Lists stored appointments: the client's name, then the date and the time.
 */
public class AppointmentAdapter extends RecyclerView.Adapter<AppointmentAdapter.ViewHolder> {

    private final Context context;
    private final List<Appointment> appointments;

    /**
     * The adapter keeps this list instance, so the caller refills it in place and notifies.
     */
    public AppointmentAdapter(Context context, List<Appointment> appointments) {
        this.context = context;
        this.appointments = appointments;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the row itself. The parent only
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.appointment_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Appointment appointment = appointments.get(position);
        holder.name.setText(appointment.getName());
        holder.date.setText(appointment.getDate());
        // Date and time are shown exactly as stored, with no formatting here.
        holder.time.setText(appointment.getTime());
    }

    @Override
    public int getItemCount() {
        return appointments.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView date;
        final TextView time;

        /**
         * The lookups run once per holder, not once per bind. Each of the three ids must exist in
         * appointment_item, or the field is null and binding that row throws a
         * NullPointerException.
         */
        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.appointmentName);
            date = view.findViewById(R.id.appointmentDate);
            time = view.findViewById(R.id.appointmentTime);
        }
    }
}
