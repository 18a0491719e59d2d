/*
 * Tests the Customers tab, CustomerActivity and AddBeneficiary against the signed-in agent's
 * customers, with sign-in run before each test. customersTab() opens Home's Customers tab and
 * waits until both customers are listed. openProfile() replays the intent a tapped row starts and
 * waits for the masked account number as the sign that the profile has loaded. choose() sets a
 * spinner and advances the main looper by 100 ms so that delayed reloads run. The beneficiary test
 * reads the saved record back from the server through profile(), using the access token the app
 * stored at sign-in.
 */
package com.solrelor.insureyo;

import static com.solrelor.insureyo.AppTestSupport.item;
import static com.solrelor.insureyo.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solrelor.insureyo.config.Network;
import com.solrelor.insureyo.config.Security;
import com.solrelor.insureyo.data.PrefManager;
import com.solrelor.insureyo.model.ApprovedPolicy;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Customers tab, the customer profile and adding a beneficiary. */
@RunWith(RobolectricTestRunner.class)
public class CustomersTest {

    @Before
    public void signIn() {
        // Called only for its effect; each test here builds MainActivity with a default intent.
        AppTestSupport.signIn();
    }

    @Test
    public void customersTabListsTheCompanysCustomers() {
        MainActivity main = customersTab();
        // Row 0 is Joseph Okello, whose customer id 101 travels in the intent extras along with
        // his name.
        item(main.findViewById(R.id.recycler_view), 0).performClick();
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomerActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("Joseph Okello", profile.getStringExtra("name"));
        assertEquals(101, profile.getIntExtra("id", 0));

        // The FAB is tapped again on every check; a check passes only once a tap starts
        // ProductSelectionActivity, so a tap that starts nothing or something else is retried.
        AppTestSupport.waitFor("the add button to open product selection", () -> {
            main.findViewById(R.id.fabAdd).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(ProductSelectionActivity.class.getName());
        });
    }

    @Test
    public void customerProfileShowsDetailsAndDialsAndGuardsAddBeneficiary() {
        MainActivity main = customersTab();
        CustomerActivity joseph = openProfile(main, main.findViewById(R.id.recycler_view), 0);
        // The ten profile fields are compared as one list, so a mismatch shows every field at
        // once.
        assertEquals("Joseph Okello's Profile", text(joseph, R.id.salesHeaderTextView));
        assertEquals(Arrays.asList("Mr", "Joseph", "Okello", "Male", "Ugandan", "Kayabwe village, Nkozi, Mpigi",
                        "256772410385", "joseph.okello@example.com", "Okello Maize Garden, Nkozi", "Farmer"),
                Arrays.asList(text(joseph, R.id.title), text(joseph, R.id.fnameTV), text(joseph, R.id.snameTV),
                        text(joseph, R.id.genderTV), text(joseph, R.id.nationTV), text(joseph, R.id.addressTV),
                        text(joseph, R.id.phoneTV), text(joseph, R.id.emailTV), text(joseph, R.id.workTV),
                        text(joseph, R.id.occupationTV)));
        // Both products Joseph holds are listed by name, in this order.
        assertEquals(Arrays.asList("Crop Weather Index Insurance", "Family Funeral Cover"),
                texts(joseph.findViewById(R.id.recycler_view_products), R.id.pname));
        // The account number is shown masked, keeping only the first two and the last four digits;
        // the log check that follows looks for the full number.
        assertEquals(Arrays.asList("Mpigi Farmers SACCO", "Mpigi", "Joseph Okello", "01*******5678"),
                Arrays.asList(text(joseph, R.id.banknameTV), text(joseph, R.id.branchTV), text(joseph, R.id.accnameTV),
                        text(joseph, R.id.accnumberTV)));
        // What the screen masks stays out of the system log.
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) assertFalse(log.msg, log.msg.contains("0140512345678"));

        // The call button opens the dialer with the profile's phone number (ACTION_DIAL) rather
        // than placing the call.
        joseph.findViewById(R.id.fabCall).performClick();
        Intent dial = shadowOf(joseph).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:256772410385", dial.getDataString());

        // Add beneficiary passes the customer id and his approved policies as a parcelable list;
        // only the policy numbers are compared, in order.
        joseph.findViewById(R.id.addBen).performClick();
        Intent form = shadowOf(joseph).getNextStartedActivity();
        assertEquals(AddBeneficiary.class.getName(), form.getComponent().getClassName());
        assertEquals(101, form.getIntExtra("id", 0));
        List<String> policies = new ArrayList<>();
        for (ApprovedPolicy p : form.<ApprovedPolicy>getParcelableArrayListExtra("policies")) policies.add(p.getNumber());
        assertEquals(Arrays.asList("POL-WI-2024-0501", "POL-FF-2024-0502"), policies);

        // Sarah Nakato has no approved policy.
        CustomerActivity sarah = openProfile(main, main.findViewById(R.id.recycler_view), 1);
        sarah.findViewById(R.id.addBen).performClick();
        // With no policy, the button shows a MaterialDialog instead of starting AddBeneficiary,
        // and nothing is started.
        assertEquals("Sarah Nakato has no active policies and therefore cannot have beneficiaries",
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        assertNull(shadowOf(sarah).getNextStartedActivity());
    }

    @Test
    public void addBeneficiaryFromHomeChecksFieldsAndPostsIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Home's second action, at index 1, opens SelectCustomerActivity; in its list of two
        // customers, row 0 is Joseph.
        item(main.findViewById(R.id.recyclerView), 1).performClick();
        Activity select = Robolectric.buildActivity(SelectCustomerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView customers = select.findViewById(R.id.recycler_view);
        AppTestSupport.waitFor("the customers", () -> texts(customers, R.id.name).size() == 2);
        CustomerActivity joseph = openProfile(select, customers, 0);
        joseph.findViewById(R.id.addBen).performClick();
        AddBeneficiary form = Robolectric.buildActivity(AddBeneficiary.class,
                shadowOf(joseph).getNextStartedActivity()).setup().get();

        // Next on the untouched form is refused with a toast.
        form.findViewById(R.id.next_button).performClick();
        assertEquals("All fields are required", ShadowToast.getTextOfLatestToast());

        // Policy position 1 is the one the stored beneficiary must carry, POL-WI-2024-0501.
        choose(form, R.id.policySpin, 1);
        Spinner classes = form.findViewById(R.id.classSpin);
        choose(form, R.id.productSpin, 2);
        // Classes load after the product is set, so each change is awaited through the class at
        // position 2, which differs per product: Family Plan for product 2, Expected Yield Cover
        // for product 1.
        AppTestSupport.waitFor("the product's classes", () -> "Family Plan".equals(classes.getItemAtPosition(2)));
        choose(form, R.id.classSpin, 2);
        // Another product: its class is chosen anew.
        choose(form, R.id.productSpin, 1);
        AppTestSupport.waitFor("the product's classes", () -> "Expected Yield Cover".equals(classes.getItemAtPosition(2)));
        // The product change resets the class spinner to its placeholder, so class 1 is picked
        // again for product 1.
        assertEquals(0, classes.getSelectedItemPosition());
        choose(form, R.id.classSpin, 1);
        // Title 3, gender 2 and frequency 2 become Miss, Female and Monthly in the stored record
        // below.
        choose(form, R.id.titleSpin, 3);
        choose(form, R.id.genderSpin, 2);
        choose(form, R.id.nationalitySpin, 1);
        choose(form, R.id.idtypeSpin, 1);
        choose(form, R.id.frequencySpin, 2);
        form.findViewById(R.id.dobET).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1985-01-01", text(form, R.id.dobET));
        int[] fields = {R.id.snameET, R.id.lnameET, R.id.phoneET, R.id.idnumberET, R.id.occupationET, R.id.poboxET,
                R.id.emailET, R.id.workET, R.id.addressET, R.id.amountET};
        String[] values = {"Akello", "Grace", "772998877", "CF10052300XYZ", "Student", "1021",
                "grace.akello@example.com", "Nkozi Secondary School", "Kayabwe village, Nkozi, Mpigi", "10000"};
        // Fields and values are paired by index, so both arrays must keep the same length and
        // order.
        for (int i = 0; i < fields.length; i++) ((EditText) form.findViewById(fields[i])).setText(values[i]);
        form.findViewById(R.id.next_button).performClick();

        // The form closing and the toast mark a successful post; the record is then read from the
        // server, not from the app.
        AppTestSupport.waitFor("the form to close", form::isFinishing);
        assertEquals("Beneficiary Added", ShadowToast.getTextOfLatestToast());
        JSONObject stored = profile(101).getJSONArray("beneficiaries").getJSONObject(0);
        // The phone typed without its leading zero, 772998877, comes back as 0772998877, and
        // product position 1 with class position 1 are stored as ids 1 and 11.
        assertEquals("Grace Akello Miss Female 0772998877 1985-01-01 POL-WI-2024-0501 1 11 Monthly",
                String.join(" ", stored.getString("first_name"), stored.getString("surname"), stored.getString("title"),
                        stored.getString("gender"), stored.getString("phone_number"), stored.getString("dob"),
                        stored.getString("policy_number"), stored.getString("product_id"),
                        stored.getString("class_id"), stored.getString("frequency")));
    }

    private static MainActivity customersTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_customers).performClick();
        AppTestSupport.waitFor("the customer list", () -> {
            // The list is looked up inside the check because the fragment holding recycler_view
            // may not be attached yet; null counts as not ready.
            RecyclerView list = main.findViewById(R.id.recycler_view);
            return list != null && texts(list, R.id.name).size() == 2;
        });
        assertEquals(Arrays.asList("Joseph Okello", "Sarah Nakato"), texts(main.findViewById(R.id.recycler_view), R.id.name));
        return main;
    }

    /** Taps the customer at this position and waits for the profile it opens to load. */
    private static CustomerActivity openProfile(Activity from, RecyclerView list, int position) {
        item(list, position).performClick();
        CustomerActivity profile = Robolectric.buildActivity(CustomerActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // The profile counts as loaded once its account number holds an asterisk, as the masked
        // number does.
        AppTestSupport.waitFor("the profile", () -> text(profile, R.id.accnumberTV).contains("*"));
        return profile;
    }

    private static void choose(Activity activity, int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        // idleFor moves the looper clock forward 100 ms, so work the spinner posts with a delay
        // also runs; idle() alone would leave that work queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The customer's profile as the API stand-in holds it. */
    private static JSONObject profile(int id) throws Exception {
        // The profile address is USER_PROFILE followed by the id; the request sends the stored
        // access token as a Bearer token plus the app's UUID header, and a non-success reply makes
        // getInputStream throw.
        HttpURLConnection connection = (HttpURLConnection) new URL(Network.USER_PROFILE + id).openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + new PrefManager(RuntimeEnvironment.getApplication()).getAcessToken());
        connection.setRequestProperty("appUUID", Security.APP_UUID);
        return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getJSONObject("data");
    }
}
