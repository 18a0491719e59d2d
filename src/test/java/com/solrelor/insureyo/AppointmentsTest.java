/*
 * Tests a new appointment made through CreateAppointment's three steps (client, date and time) and
 * then listed by AppointmentsFragment. It also checks that TestKotlin inflates its layout. The
 * steps share view ids, so shown() searches the window for the one visible view with an id. tap()
 * clicks that view and drains the main looper, so posted work, toasts and step changes land before
 * the next assertion. Each step is first tried empty, to see its toast and to check that the next
 * step stays hidden.
 */
package com.solrelor.insureyo;

import static com.solrelor.insureyo.AppTestSupport.findText;
import static com.solrelor.insureyo.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.solrelor.insureyo.fragment.AppointmentsFragment;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** A new appointment from Home, listed by AppointmentsFragment; TestKotlin. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentsTest {

    /** The shown view with this id under root (the steps share their button ids), or null. */
    private static View shown(View root, int id) {
        // Depth-first, root before children; isShown also requires every ancestor to be visible,
        // so a hidden step's views are skipped even when their own visibility is VISIBLE.
        if (root.getId() == id && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void tap(View root, int id) {
        // With no shown view of this id, shown returns null and the click throws, failing the test
        // at the tap.
        shown(root, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newAppointmentIsStoredAndListed() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppTestSupport.signIn()).setup().get();
        AppTestSupport.waitForNetwork();
        View card = findText(main.getWindow().getDecorView(), "New Appointment");
        while (!card.hasOnClickListeners()) card = (View) card.getParent();
        card.performClick();
        // The intent Home started is replayed into a controller that is kept, so the form can be
        // destroyed after it finishes.
        ActivityController<CreateAppointment> controller = Robolectric.buildActivity(CreateAppointment.class,
                shadowOf(main).getNextStartedActivity()).setup();
        CreateAppointment form = controller.get();
        View root = form.getWindow().getDecorView();

        tap(root, R.id.next_button);
        assertEquals("Please Select a Client", ShadowToast.getTextOfLatestToast());
        // With no client chosen, Next stays on the first step, so the date field is not yet on
        // screen.
        assertNull(shown(root, R.id.dateET));
        ((Spinner) shown(root, R.id.memberSpin)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        tap(root, R.id.next_button);

        tap(root, R.id.next_button);
        assertEquals("Please Set a Meeting Date", ShadowToast.getTextOfLatestToast());
        assertNull(shown(root, R.id.timeET));
        tap(root, R.id.dateET);
        // The picker is found by the tag CreateAppointment shows it under; today is in range and
        // yesterday is not, so dates before today cannot be picked.
        DatePickerDialog datePicker = (DatePickerDialog) form.getFragmentManager().findFragmentByTag("Datepickerdialog");
        Calendar day = Calendar.getInstance();
        assertFalse(datePicker.isOutOfRange(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)));
        day.add(Calendar.DAY_OF_MONTH, -1);
        assertTrue(datePicker.isOutOfRange(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)));
        // OK accepts the date the picker opened on, which the assertion below expects to be today
        // in yyyy-MM-dd.
        datePicker.getDialog().findViewById(R.id.mdtp_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());
        assertEquals(today, ((TextView) shown(root, R.id.dateET)).getText().toString());
        tap(root, R.id.next_button);

        tap(root, R.id.next_button);
        assertEquals("Please Set a Meeting Time", ShadowToast.getTextOfLatestToast());
        // A refused Next keeps the form open.
        assertFalse(form.isFinishing());
        tap(root, R.id.timeET);
        TimePickerDialog timePicker = (TimePickerDialog) form.getFragmentManager().findFragmentByTag("Timepickerdialog");
        // The time is read from the picker before OK is tapped, so the assertion compares against
        // whatever time it opened on, zero-padded as HH:mm.
        String time = String.format(Locale.US, "%02d:%02d",
                timePicker.getSelectedTime().getHour(), timePicker.getSelectedTime().getMinute());
        timePicker.getDialog().findViewById(R.id.mdtp_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(time, ((TextView) shown(root, R.id.timeET)).getText().toString());
        tap(root, R.id.next_button);
        // The last Next stores the appointment and finishes the form; destroying the form must
        // then take setDate off the default EventBus.
        waitFor("the appointment to be stored", form::isFinishing);
        controller.destroy();
        assertFalse(EventBus.getDefault().isRegistered(form.setDate));

        // MainActivity hides the Appointments tab; its fragment is shown in the frame as the tab would.
        main.getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout, AppointmentsFragment.newInstance()).commitNow();
        // The list fills asynchronously, so the client's name is awaited before the chosen date
        // and time are looked for in the same list.
        View list = main.findViewById(R.id.recycler_view);
        waitFor("the appointment listed", () -> findText(list, "Sarah Nakato") != null);
        assertNotNull(findText(list, today));
        assertNotNull(findText(list, time));
    }

    @Test
    public void testKotlinShowsItsLayout() {
        TestKotlin activity = Robolectric.buildActivity(TestKotlin.class).setup().get();
        // Only a fixed text of the layout is checked.
        assertNotNull(findText(activity.getWindow().getDecorView(), "Kotlin test screen"));
    }
}
