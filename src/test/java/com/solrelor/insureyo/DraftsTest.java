/*
 * Tests CustomerDraftsActivity: drafts saved through RegistrationTest's form helpers are listed,
 * deleted and uploaded, and a server refusal leaves the draft in place. Drafts live in
 * PrefManager, so reopening the screen or reading customerDrafts() shows what persisted. menu()
 * drives each row's popup menu by taking the newest window and clicking the ListView entry with
 * the given title. Native graphics mode matches RegistrationTest, whose photo step this file
 * reuses.
 */
package com.solrelor.insureyo;

import static com.solrelor.insureyo.RegistrationTest.all;
import static com.solrelor.insureyo.RegistrationTest.open;
import static com.solrelor.insureyo.RegistrationTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ListView;

import com.solrelor.insureyo.data.PrefManager;
import com.solrelor.insureyo.model.CustomerProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The drafts screen lists, deletes and uploads the drafts the registration form saves. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DraftsTest {

    @Test
    public void draftsAreListedDeletedAndUploaded() {
        MainActivity main = (MainActivity) open(AppTestSupport.signIn());
        Activity drafts = openDrafts(main);
        // With no drafts saved, the empty view shows and the list is hidden.
        assertEquals(View.VISIBLE, drafts.findViewById(R.id.emptyView).getVisibility());
        assertEquals(View.GONE, drafts.findViewById(R.id.recycler_view).getVisibility());

        saveDraft("Ruth", "Achieng", "0772123456");
        // Each saveDraft starts a fresh drafts screen and only the last one is kept; it lists both
        // drafts in the order saved, each phone given the 256 prefix in place of its leading zero.
        drafts = saveDraft("Paul", "Mugisha", "0701555123");
        assertEquals(Arrays.asList("Ruth Achieng", "Paul Mugisha"), texts(drafts, R.id.name));
        assertEquals(Arrays.asList("256772123456", "256701555123"), texts(drafts, R.id.address));

        menu(drafts, 1, "Delete");
        assertEquals(Collections.singletonList("Ruth Achieng"), texts(drafts, R.id.name));
        // Reopening reads the drafts from storage again, which shows the delete persisted.
        drafts = openDrafts(main);
        assertEquals(Collections.singletonList("Ruth Achieng"), texts(drafts, R.id.name));

        menu(drafts, 0, "Upload");
        AppTestSupport.waitFor("the upload", () -> "Customer created successfully".equals(ShadowToast.getTextOfLatestToast()));
        // After the upload, the drafts screen starts another one; that screen is opened to see it
        // empty, and the stored drafts are checked empty too.
        Activity reopened = open(shadowOf(drafts).getNextStartedActivity());
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.emptyView).getVisibility());
        assertTrue(new PrefManager(main).customerDrafts().isEmpty());

        main.findViewById(R.id.tab_customers).performClick();
        View root = main.getWindow().getDecorView();
        AppTestSupport.waitFor("the new customer in Customers", () -> AppTestSupport.findText(root, "Ruth Achieng") != null);
        ((View) AppTestSupport.findText(root, "Ruth Achieng").getParent().getParent()).performClick();
        Activity profile = open(shadowOf(main).getNextStartedActivity());
        // The profile is awaited through its account name, then the uploaded draft's fields are
        // compared.
        AppTestSupport.waitFor("the profile", () -> texts(profile, R.id.accnameTV).equals(Collections.singletonList("Ruth Achieng")));
        assertEquals(Arrays.asList("Ruth", "Achieng", "256772123456", "Mpigi"),
                texts(profile, R.id.fnameTV, R.id.snameTV, R.id.phoneTV, R.id.branchTV));
    }

    @Test
    public void aRefusedDraftShowsTheErrorAndStays() {
        MainActivity main = (MainActivity) open(AppTestSupport.signIn());
        saveDraft("Ruth", "Achieng", "0772123456");
        // The draft names a product no longer on sale, as one saved before its withdrawal would.
        PrefManager prefs = new PrefManager(main);
        // The draft is edited in storage rather than through the form, and the screen is then
        // opened on it.
        CustomerProfile draft = prefs.customerDrafts().get(0);
        draft.setProduct_id(4);
        draft.setClass_id(41);
        prefs.saveCustomerDrafts(Collections.singletonList(draft));
        Activity drafts = openDrafts(main);

        menu(drafts, 0, "Upload");
        // The server's message shows in a snackbar, and the draft stays both listed and stored.
        RegistrationTest.snackbar(drafts, "Product 4 is not on sale");
        assertEquals(Collections.singletonList("Ruth Achieng"), texts(drafts, R.id.name));
        assertEquals(1, prefs.customerDrafts().size());

        // The customer is created but its next of kin is refused: that error shows too.
        draft.setSurname("Atim");
        draft.setProduct_id(3);
        draft.setClass_id(31);
        // A blank relationship; the snackbar must show the next-of-kin error even though the
        // customer itself is accepted.
        draft.getNext_of_kin().setRelationship("");
        prefs.saveCustomerDrafts(Collections.singletonList(draft));
        drafts = openDrafts(main);
        menu(drafts, 0, "Upload");
        RegistrationTest.snackbar(drafts, "relationship is required");
    }

    /** Saves a plain product's draft through the registration form; returns the drafts screen it opens. */
    private static Activity saveDraft(String first, String surname, String phone) {
        // Positions 3 and 1 choose Family Funeral Cover and its first class; the last Next of
        // photosKinAndAccount saves the draft and starts the drafts screen returned here.
        RegisterCustomer form = RegistrationTest.openForm(3, 1);
        RegistrationTest.personalInfo(form, first, surname, phone);
        RegistrationTest.photosKinAndAccount(form);
        return open(shadowOf(form).getNextStartedActivity());
    }

    private static Activity openDrafts(MainActivity main) {
        main.findViewById(R.id.tab_drafts).performClick();
        return open(shadowOf(main).getNextStartedActivity());
    }

    /** Taps the options of the draft at this row and the menu entry with this title. */
    private static void menu(Activity drafts, int row, String title) {
        // Rows are matched by the position of their options view in the window's tree order, so
        // row 0 is the first draft listed.
        all(drafts.getWindow().getDecorView(), R.id.textViewOptions).get(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The popup is added as its own window, so the newest window view holds its ListView.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        ListView list = findList(windows.get(windows.size() - 1));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().equals(title)) {
                // Child i is clicked as entry i, which holds while the short menu shows all its
                // entries from the first.
                list.performItemClick(list.getChildAt(i), i, list.getAdapter().getItemId(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached only when no entry's text equals the title.
        throw new AssertionError("no menu entry " + title);
    }

    private static ListView findList(View view) {
        // Depth-first; returns the first ListView found, or null.
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
