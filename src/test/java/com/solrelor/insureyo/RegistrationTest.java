/*
 * Tests product selection and RegisterCustomer's multi-step form as a user fills them, and checks
 * UtilKt's premium calculations directly. The static helpers at the end are shared with
 * DraftsTest. openForm() picks a product and class by spinner position and opens the form;
 * personalInfo() and photosKinAndAccount() carry a client from the first step to a saved draft.
 * All steps sit in one window and share view ids, so shown() and texts() act only on views on
 * screen, and shown() doubles as an assertion that a step is open. next() and select() drain the
 * main looper after acting, while type() does not.
 */
package com.solrelor.insureyo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.solrelor.insureyo.data.PrefManager;
import com.solrelor.insureyo.model.CustomerProfile;
import com.solrelor.insureyo.model.PremiumPayable;
import com.solrelor.insureyo.util.UtilKt;

import androidx.test.platform.app.InstrumentationRegistry;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A new client's product choice and the registration form, and the premium rules. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegistrationTest {

    @Test
    public void newClientChoosesAnActiveProductAndClass() {
        MainActivity main = (MainActivity) open(AppTestSupport.signIn());
        // Both permissions are granted first, so the tap starts product selection directly; with
        // the camera alone, Home asks for permissions first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // A one-element array lets the lambda hand the card out; if several cards read New Client,
        // the last one found is kept.
        View[] newClient = new View[1];
        AppTestSupport.waitFor("Home's actions", () -> {
            for (View card : all(main.getWindow().getDecorView(), R.id.card)) {
                if (text(card, R.id.actionText).equals("New Client")) newClient[0] = card;
            }
            return newClient[0] != null;
        });
        newClient[0].performClick();
        Activity selection = open(shadowOf(main).getNextStartedActivity());
        Spinner products = selection.findViewById(R.id.productSpin), classes = selection.findViewById(R.id.classSpin);
        AppTestSupport.waitFor("products", () -> products.getAdapter() != null);
        // Position 0 is the placeholder, so the positions used elsewhere match this list: 1 is
        // Crop Weather Index, 2 is Livestock, 3 is Family Funeral Cover.
        assertEquals(Arrays.asList("Select Product", "Crop Weather Index Insurance", "Livestock and Fish Farming Cover",
                "Family Funeral Cover", "Boda Boda Rider Cover"), items(products));

        selection.findViewById(R.id.btnContinue).performClick();
        // Continue with no product is refused by a snackbar with this exact text, including the
        // space before the period.
        snackbar(selection, "Please select product .");
        select(products, 1);
        AppTestSupport.waitFor("classes", () -> classes.getAdapter() != null);
        select(classes, 1);
        // Another product: its class is chosen anew.
        select(products, 3);
        AppTestSupport.waitFor("classes", () -> items(classes).contains("Family Plan"));
        // Family Funeral Cover's classes, after the placeholder.
        assertEquals(Arrays.asList("Select Class", "Individual Plan", "Family Plan"), items(classes));
        selection.findViewById(R.id.btnContinue).performClick();
        // The class chosen for the first product was dropped with the product change, so Continue
        // is refused again.
        snackbar(selection, "Please select product class.");

        select(classes, 2);
        selection.findViewById(R.id.btnContinue).performClick();
        Intent form = shadowOf(selection).getNextStartedActivity();
        assertEquals(RegisterCustomer.class.getName(), form.getComponent().getClassName());
        // Product and class travel as JSON strings; only their names are checked.
        assertTrue(form.getStringExtra("selectedProduct").contains("\"name\":\"Family Funeral Cover\""));
        assertTrue(form.getStringExtra("selectedClass").contains("\"name\":\"Family Plan\""));
        // Both extras default to true here, so the assertion passes only if both flags are sent as
        // false.
        assertFalse(form.getBooleanExtra("showWeatherIndex", true) || form.getBooleanExtra("showRearing", true));
    }

    @Test
    public void plainProductFormSavesADraft() {
        AppTestSupport.signIn();
        RegisterCustomer form = openForm(3, 1);
        // An untouched first step is refused with a toast.
        next(form);
        assertEquals("All fields are required", ShadowToast.getTextOfLatestToast());
        fillPersonalInfo(form, "Ruth", "Achieng", "12345");
        next(form);
        assertEquals("All fields are required", ShadowToast.getTextOfLatestToast()); // no date of birth
        // personalInfo picks the date and taps Next, which now fails on the five-digit phone.
        personalInfo(form, "Ruth", "Achieng", "12345");
        assertEquals("Invalid phone number", ShadowToast.getTextOfLatestToast());
        // Phone and amount are retyped on the same step; the amount field adds a thousands comma
        // as it is typed.
        type(form, R.id.phoneET, "0772123456");
        type(form, R.id.amountET, "150000");
        assertEquals("150,000", text(form.getWindow().getDecorView(), R.id.amountET));
        next(form);

        photosKinAndAccount(form);
        assertEquals("Customer data saved to drafts", ShadowToast.getTextOfLatestToast());
        // Saving finishes the form and starts the drafts screen, which lists the draft.
        assertTrue(form.isFinishing());
        Activity drafts = open(shadowOf(form).getNextStartedActivity());
        assertEquals(CustomerDraftsActivity.class, drafts.getClass());
        assertEquals(Arrays.asList("Ruth Achieng"), texts(drafts, R.id.name));
        // The form's picture views still hold the picked photos.
        for (View image : all(form.getWindow().getDecorView(), R.id.image)) {
            assertNotNull(((ImageView) image).getDrawable());
        }

        CustomerProfile draft = new PrefManager(drafts).customerDrafts().get(0);
        // The stored phone swaps the leading zero for 256; class position 1 of product 3 is stored
        // as class 31.
        assertEquals("256772123456", draft.getPhone_number());
        assertEquals(3, draft.getProduct_id());
        assertEquals(31, draft.getClass_id());
        assertEquals(150000.0, draft.getAmount(), 0);
        for (String picture : new String[]{draft.getProfile_pic(), draft.getIdentification_pic()}) {
            // The PNG files picked are stored as Base64 JPEG, whose data begins with the bytes FF
            // D8.
            byte[] jpeg = Base64.decode(picture, Base64.DEFAULT);
            assertTrue(jpeg.length > 2 && jpeg[0] == (byte) 0xFF && jpeg[1] == (byte) 0xD8);
        }
        assertEquals("Sister", draft.getNext_of_kin().getRelationship());
        // 1985-01-01 is the date the picker opens on, accepted unchanged.
        assertEquals(Arrays.asList("1985-01-01", "1021"), Arrays.asList(draft.getDob(), draft.getNext_of_kin().getPo_box_number()));
        assertEquals("0140512340001", draft.getAccount_details().getAccount_no());
        assertEquals(7, draft.getAccount_details().getBank_id());
        // Closed, the form takes its steps off the EventBus.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(form);
        // These four objects are the form's step fields; once the form is destroyed, none may
        // remain registered on the EventBus.
        for (Object step : new Object[]{form.setProfilePhoto, form.setIDPhoto, form.nextOfKin, form.accountDetails}) {
            assertFalse(EventBus.getDefault().isRegistered(step));
        }
    }

    @Test
    public void weatherIndexProductShowsItsPremiums() {
        AppTestSupport.signIn();
        // Positions 1 and 1 give Crop Weather Index Insurance with Loan Amount Cover, which hides
        // the plain amount field.
        RegisterCustomer loan = openForm(1, 1);
        assertEquals(View.GONE, loan.findViewById(R.id.amountET).getVisibility());
        personalInfo(loan, "Ruth", "Achieng", "0772123456");
        assertEquals(View.GONE, loan.findViewById(R.id.expectedWrapper).getVisibility());
        // The loan premium: 1,000,000 at 5.5% is 55,000; less 10% gives 49,500; the levy, half a
        // percent of 55,000, is 275; payable is 49,500 + 275 = 49,775.
        type(loan, R.id.loanAmount, "1000000");
        type(loan, R.id.premiumPercentage, "10");
        assertEquals(Arrays.asList("1,000,000", "55,000.00", "49,500.00", "275.00", "49,775.00"), texts(loan,
                R.id.loanAmount, R.id.premium1, R.id.netBasicPremium1, R.id.trainingLevy1, R.id.netPayablePremium1));
        next(loan);
        // The weather index step refuses with its own message, which ends in " 1.".
        assertEquals("All fields are required 1.", ShadowToast.getTextOfLatestToast());
        select(shown(loan, R.id.districtSpinner), 1);
        for (int field : new int[]{R.id.subCounty, R.id.parish, R.id.village}) type(loan, field, "Nkozi");
        type(loan, R.id.cropPlanted, "Maize");
        type(loan, R.id.sizeOfGarden, "2");
        type(loan, R.id.loanPeriod, "12");
        type(loan, R.id.loanDate, "2024-03-01");
        type(loan, R.id.premiumPercentage, "");
        next(loan); // a cleared percentage counts as 0
        // With 0% deducted, the amount is 55,000 + 275 = 55,275.
        assertEquals(55275.0, new PrefManager(loan).getCustomerProfileRequest().getAmount(), 0);
        shown(loan, R.id.back_button).performClick();
        type(loan, R.id.premiumPercentage, "10");
        next(loan);
        // shown() throws unless the profile photo step is open, so this asserts the form advanced.
        shown(loan, R.id.selectProfile);
        CustomerProfile stored = new PrefManager(loan).getCustomerProfileRequest();
        assertEquals("loan_amount", stored.getWeather_index_details().getIndex_type());
        // District position 1 is stored as Abim.
        assertEquals("Abim", stored.getWeather_index_details().getDistrict_of_farmer());
        assertEquals(49775.0, stored.getAmount(), 0);

        RegisterCustomer yield = openForm(1, 2);
        personalInfo(yield, "Ruth", "Achieng", "0772123456");
        // The yield class hides the loan fields; pricePerItem gets a thousands comma as it is
        // typed.
        assertEquals(View.GONE, yield.findViewById(R.id.loanAmountWrapper).getVisibility());
        type(yield, R.id.sizeOfGarden, "2.5");
        type(yield, R.id.yieldPerAcre, "400");
        type(yield, R.id.pricePerItem, "1200");
        type(yield, R.id.premiumPercentage2, "10");
        // 2.5 acres × 400 per acre × 1,200 is 1,200,000 to insure; at 5.5% the premium is 66,000,
        // less 10% is 59,400, the levy is 330, and 59,730 is payable.
        assertEquals(Arrays.asList("1,200", "1,200,000.00", "66,000.00", "59,400.00", "330.00", "59,730.00"),
                texts(yield, R.id.pricePerItem, R.id.valueToInsure2, R.id.premium2, R.id.netBasicPremium2,
                        R.id.trainingLevy2, R.id.netPayablePremium2));
        select(shown(yield, R.id.districtSpinner), 1);
        select(shown(yield, R.id.itemMeasurementSpinner), 1);
        for (int field : new int[]{R.id.subCounty, R.id.parish, R.id.village, R.id.cropPlanted}) type(yield, field, "Nkozi");
        type(yield, R.id.sizeOfGarden, ""); // priced before the garden size is given
        type(yield, R.id.pricePerItem, "1200");
        type(yield, R.id.sizeOfGarden, "2.5");
        next(yield);
        // The garden size typed last still reprices, so the amount matches the earlier 59,730.
        assertEquals(59730.0, new PrefManager(yield).getCustomerProfileRequest().getAmount(), 0);
        shown(yield, R.id.back_button).performClick();
        type(yield, R.id.yieldPerAcre, "500"); // changed after pricing
        next(yield);
        // A yield of 500 gives 2.5 × 500 × 1,200 = 1,500,000; at 5.5% that is 82,500, less 10% is
        // 74,250, plus a 412.5 levy for 74,662.5.
        assertEquals(74662.5, new PrefManager(yield).getCustomerProfileRequest().getAmount(), 0);
    }

    @Test
    public void livestockProductAddsTheRearingStepOfItsClass() {
        AppTestSupport.signIn();
        RegisterCustomer form = openForm(2, 1);
        personalInfo(form, "Ruth", "Achieng", "0772123456");
        // The fishing type field stays hidden for a livestock class.
        assertEquals(View.GONE, form.findViewById(R.id.fishingTypeSpinner).getVisibility());
        select(shown(form, R.id.districtSpinner), 1);
        for (int field : new int[]{R.id.subCounty, R.id.parish, R.id.village}) type(form, field, "Nkozi");
        select(shown(form, R.id.subCategorySpinner), 1);
        select(shown(form, R.id.cattleTypeDropDown), 2);
        type(form, R.id.totalNumberOfSpecies, "20");
        type(form, R.id.valueOfEachAtStocking, "800000");
        type(form, R.id.valueOfEachAtMaturity, "1500000");
        type(form, R.id.loanAmount, "1000000");
        // 20 head at 1,500,000 each at maturity give the 30,000,000 stored; the premium is 5.0% of
        // the 1,000,000 loan, 50,000, plus a 250 levy, for 50,250.
        assertEquals(Arrays.asList("5.0", "50,250.00", "50,000.00", "250.00"), texts(form,
                R.id.insurancePercentage, R.id.totalPremiumToPay, R.id.netBasicPremium1, R.id.trainingLevy1));
        next(form);
        shown(form, R.id.selectProfile);
        CustomerProfile stored = new PrefManager(form).getCustomerProfileRequest();
        assertEquals("LIVESTOCK", stored.getRearing_details().getType());
        assertEquals("Cattle (Diary & Beef)", stored.getRearing_details().getSub_category());
        assertEquals(30000000.0, stored.getRearing_details().getTotal_value_at_maturity(), 0);
        assertEquals(50250.0, stored.getAmount(), 0);
        // Back again: a breed picked after the loan reprices it, and a large herd's value does not wrap.
        shown(form, R.id.back_button).performClick();
        select(shown(form, R.id.cattleTypeDropDown), 3);
        type(form, R.id.totalNumberOfSpecies, "2000");
        next(form);
        stored = new PrefManager(form).getCustomerProfileRequest();
        // 2,000 × 1,500,000 is 3,000,000,000, past Java's largest int of 2,147,483,647; the breed
        // at position 3 brings the amount to 60,300, which is 6% of the loan (60,000) plus a 300
        // levy.
        assertEquals(Arrays.asList(3.0e9, 60300.0), Arrays.asList(stored.getRearing_details().getTotal_value_at_maturity(), stored.getAmount()));

        // Once saved as a draft, the registration leaves nothing to the next client's.
        photosKinAndAccount(form);
        // A second client with a plain product follows in the same process; its draft must carry
        // no rearing details.
        RegisterCustomer next = openForm(3, 1);
        personalInfo(next, "Paul", "Mugisha", "0701555123");
        photosKinAndAccount(next);
        List<CustomerProfile> drafts = new PrefManager(next).customerDrafts();
        // Drafts are kept in save order, so index 0 is the livestock client and index 1 the plain
        // one.
        assertEquals(Arrays.asList("LIVESTOCK", null), Arrays.asList(drafts.get(0).getRearing_details().getType(),
                drafts.get(1).getRearing_details()));
    }

    @Test
    public void premiumRules() {
        // A base of 1,000,000 at 0.02 gives a 20,000 premium; less 10% is 18,000; the levy, half a
        // percent, is 100; 18,100 is payable, and no separate value is insured.
        PremiumPayable loan = UtilKt.calculatePremium(1_000_000, 0.02, 10.0);
        assertPremium(loan, 20000, 18000, 100, 18100);
        assertEquals(0.0, loan.getValueToBeInsured(), 0);
        // No percentage, no deduction; the net basic premium drops the fraction.
        assertPremium(UtilKt.calculatePremium(1001, 0.055, 0.0), 55.055, 55, 0.275275, 55.275275);

        // Here the value is 2 × 500 × 3 = 3,000; at 5% the premium is 150 with no deduction, the
        // levy is 0.75, and 150.75 is payable.
        PremiumPayable yield = UtilKt.calculateExpectYieldPremium(2, 500, 3, 0.05, 0.0);
        assertPremium(yield, 150, 150, 0.75, 150.75);
        assertEquals(3000, yield.getValueToBeInsured(), 0);
        assertPremium(UtilKt.calculateExpectYieldPremium(2.5, 400, 1200, 0.055, 10.0), 66000, 59400, 330, 59730);
    }

    private static void assertPremium(PremiumPayable p, double premium, double netBasic, double levy, double payable) {
        // Compared within 1e-9, so fractional levies such as 0.275275 must match to that
        // precision.
        assertEquals(premium, p.getPremiumToBePaid(), 1e-9);
        assertEquals(netBasic, p.getNetBasicPremium(), 1e-9);
        assertEquals(levy, p.getTrainingLevy(), 1e-9);
        assertEquals(payable, p.getNetPremiumPayable(), 1e-9);
    }

    // ---- the form as a user fills it; DraftsTest saves its drafts through these ----

    /** Chooses the product and class at these spinner positions and opens the form Continue starts. */
    static RegisterCustomer openForm(int product, int productClass) {
        // Product selection is opened directly, without going through Home.
        Activity selection = open(new Intent(RuntimeEnvironment.getApplication(), ProductSelectionActivity.class));
        Spinner products = selection.findViewById(R.id.productSpin), classes = selection.findViewById(R.id.classSpin);
        AppTestSupport.waitFor("products", () -> products.getAdapter() != null);
        select(products, product);
        AppTestSupport.waitFor("classes", () -> classes.getAdapter() != null);
        select(classes, productClass);
        selection.findViewById(R.id.btnContinue).performClick();
        RegisterCustomer[] form = new RegisterCustomer[1];
        // The form is opened inside withSilentApi and handed out of the lambda through a
        // one-element array.
        AppTestSupport.withSilentApi(() -> form[0] = (RegisterCustomer) open(shadowOf(selection).getNextStartedActivity()));
        return form[0];
    }

    /** Fills personal information, picks the date of birth the picker opens on and taps its Next. */
    static void personalInfo(Activity form, String first, String surname, String phone) {
        fillPersonalInfo(form, first, surname, phone);
        shown(form, R.id.dobET).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        next(form);
    }

    /** Fills personal information but the date of birth. */
    static void fillPersonalInfo(Activity form, String first, String surname, String phone) {
        type(form, R.id.lnameET, first);
        type(form, R.id.snameET, surname);
        type(form, R.id.phoneET, phone);
        type(form, R.id.idnumberET, "CF90011200XYZ");
        type(form, R.id.occupationET, "Farmer");
        type(form, R.id.workET, "Own garden");
        type(form, R.id.addressET, "Kayabwe, Mpigi");
        for (int spinner : new int[]{R.id.titleSpin, R.id.genderSpin, R.id.nationalitySpin, R.id.idtypeSpin, R.id.frequencySpin}) {
            // Every personal spinner takes position 2.
            select(shown(form, spinner), 2);
        }
    }

    /** From the profile photo step: picks both photos, fills next of kin and account, and saves. */
    static void photosKinAndAccount(Activity form) {
        // The steps run profile photo, ID photo, next of kin, then account; ids such as snameET,
        // phoneET and addressET repeat across steps, and shown() picks the open one. The last Next
        // saves the draft and starts the drafts screen.
        pick(form, R.id.selectProfile, "profile.png");
        next(form);
        pick(form, R.id.selectId, "id.png");
        next(form);
        type(form, R.id.fnameET, "Agnes");
        type(form, R.id.snameET, "Akello");
        type(form, R.id.relationshipET, "Sister");
        type(form, R.id.phoneET, "0774556677");
        type(form, R.id.addressET, "Nkozi");
        type(form, R.id.poboxET, "1021");
        select(shown(form, R.id.genderSpin), 2);
        next(form);
        type(form, R.id.accountNameET, "Ruth Achieng");
        type(form, R.id.accountNumberET, "0140512340001");
        type(form, R.id.branchET, "Mpigi");
        next(form);
    }

    /** Taps the pick view and answers the picker it starts with a small picture. */
    static void pick(Activity form, int pickView, String name) {
        // An 8×8 red PNG in the cache directory is the picked file; the picker is answered with
        // its file URI.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File picture = new File(form.getCacheDir(), name);
        try (FileOutputStream png = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        Uri uri = Uri.fromFile(picture);
        shown(form, pickView).performClick();
        // The tap must start ACTION_GET_CONTENT for a result; receiveResult then delivers
        // RESULT_OK with the URI, and idling lets the form load the image.
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        shadowOf(form).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((ImageView) shown(form, R.id.image)).getDrawable());
    }

    /** Starts the activity the intent names, as Android would, and returns it resumed. */
    static Activity open(Intent intent) {
        try {
            // Class.forName resolves the component's class, and setup() takes the activity through
            // create, start and resume; a missing class fails as an AssertionError.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void next(Activity form) {
        // Idling after the click lets posted step changes, toasts and snackbars appear before the
        // caller checks them.
        shown(form, R.id.next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity form, int id, String text) {
        ((EditText) shown(form, id)).setText(text);
    }

    static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void snackbar(Activity activity, String text) {
        // Passes once any shown snackbar text equals the text exactly.
        AppTestSupport.waitFor("snackbar \"" + text + "\"", () -> texts(activity,
                com.google.android.material.R.id.snackbar_text).contains(text));
    }

    // ---- finding what is on screen ----

    static List<View> all(View root, int id) {
        // A pre-order walk: the root, then each child's subtree in order; views are collected
        // whether visible or not.
        List<View> found = new ArrayList<>();
        if (root.getId() == id) found.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(all(((ViewGroup) root).getChildAt(i), id));
        }
        return found;
    }

    /** The view with this id that is on screen; the steps' views share ids, and only the open step shows. */
    @SuppressWarnings("unchecked")
    static <T extends View> T shown(Activity activity, int id) {
        for (View view : all(activity.getWindow().getDecorView(), id)) {
            if (view.isShown()) return (T) view;
        }
        // Fails, naming the id's resource entry, when no match is shown.
        throw new AssertionError("nothing shown as " + activity.getResources().getResourceEntryName(id));
    }

    static String text(View root, int id) {
        // Takes the first match in tree order, shown or not; with no match, get(0) throws.
        return ((TextView) all(root, id).get(0)).getText().toString();
    }

    /** The texts of all shown views with the first id; with more ids, of the one shown view of each. */
    static List<String> texts(Activity activity, int... ids) {
        List<String> out = new ArrayList<>();
        // A single id collects every shown match, possibly none; with several ids, each must have
        // a shown view or shown() fails.
        if (ids.length == 1) {
            for (View view : all(activity.getWindow().getDecorView(), ids[0])) {
                if (view.isShown()) out.add(((TextView) view).getText().toString());
            }
        } else {
            for (int id : ids) out.add(((TextView) shown(activity, id)).getText().toString());
        }
        return out;
    }

    static List<String> items(Spinner spinner) {
        Adapter adapter = spinner.getAdapter();
        List<String> out = new ArrayList<>();
        // String.valueOf gives each item's text, placeholder entries included.
        for (int i = 0; i < adapter.getCount(); i++) out.add(String.valueOf(adapter.getItem(i)));
        return out;
    }
}
