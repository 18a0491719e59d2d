/*
 * Robolectric tests of how the app opens, signs in and moves between its main screens, each run
 * after AppTestSupport.api() in a @Before step. Three private helpers feed the tests. launch()
 * replays the launcher start and returns the intent that MainActivity hands off to. signedInMain()
 * builds MainActivity from the intent that AppTestSupport.signIn() returns. waitForSnackbar polls
 * the window for a message. The tests read screens by their visible text and by the fragment held
 * in R.id.frame_layout.
 */
package com.solrelor.insureyo;

import static com.solrelor.insureyo.AppTestSupport.findText;
import static com.solrelor.insureyo.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.solrelor.insureyo.fragment.CustomersFragment;
import com.solrelor.insureyo.fragment.HomeFragment;
import com.solrelor.insureyo.fragment.ProductsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Launch, sign-in, the main shell, and the profile with sign-out. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void startApi() {
        // Its return value is dropped, so only its side effects count for the tests.
        AppTestSupport.api();
    }

    /** Launches the app as the launcher does; returns the activity it then starts, or null. */
    private static Intent launch() {
        // This is the same intent the launcher would send, so MainActivity gets the launcher's
        // action and category.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity launcher = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Only a MainActivity that finished itself yields an intent here. If it stays open the
        // result is null, and the callers' getComponent() then throws instead of failing an
        // assertion.
        return launcher.isFinishing() ? shadowOf(launcher).getNextStartedActivity() : null;
    }

    private static MainActivity signedInMain() {
        return Robolectric.buildActivity(MainActivity.class, AppTestSupport.signIn()).setup().get();
    }

    private static void waitForSnackbar(Activity activity, String text) {
        waitFor("snackbar " + text, () -> findText(activity.getWindow().getDecorView(), text) != null);
    }

    @Test
    public void launchWithoutSessionShowsSignIn() {
        // With no signed-in session, MainActivity finishes and hands off to LoginActivity.
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void signInOpensMainOnHome() {
        Intent main = AppTestSupport.signIn();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Unlike launch(), the intent from signIn() keeps MainActivity open.
        assertTrue(!activity.isFinishing());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof HomeFragment);
        assertNotNull(findText(activity.getWindow().getDecorView(), "New Appointment"));
    }

    @Test
    public void signInRefusals() {
        // An empty password is refused with a toast, so the test can read ShadowToast right away
        // without waiting.
        LoginActivity login = AppTestSupport.typeLogin("agent@example.com", "");
        assertEquals("All Fields are required", ShadowToast.getTextOfLatestToast());

        login = AppTestSupport.typeLogin("agent@example.com", "wrong-password");
        waitForSnackbar(login, "Wrong Password");
        // After a wrong password the user stays on the login screen.
        assertTrue(!login.isFinishing());

        // A different account gives the general failure text, not the wrong-password one.
        login = AppTestSupport.typeLogin("former.agent@example.com", "secret123");
        waitForSnackbar(login, "Failed to Login");

        AppTestSupport.withApiDown(() -> {
            LoginActivity offline = AppTestSupport.typeLogin("agent@example.com", "secret123");
            // The same credentials with the API down give the connection message, and the login
            // screen stays open.
            waitForSnackbar(offline, "Please Check Your Internet Connection and Try Again");
            assertTrue(!offline.isFinishing());
        });
    }

    @Test
    public void bottomBarSwapsScreensAndProfileIconOpensProfile() {
        MainActivity main = signedInMain();
        View root = main.getWindow().getDecorView();
        // For this signed-in account the appointments tab is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.tab_appointments).getVisibility());

        main.findViewById(R.id.tab_products).performClick();
        // Both tabs load their lists, so the test waits for seeded text before checking which
        // fragment is shown.
        waitFor("the products", () -> findText(root, "Crop Weather Index Insurance") != null);
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        assertTrue(shown instanceof ProductsFragment);

        main.findViewById(R.id.tab_customers).performClick();
        waitFor("the customers", () -> findText(root, "Sarah Nakato") != null);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof CustomersFragment);

        main.findViewById(R.id.tab_home).performClick();
        // Home needs no loaded data, so idling the main looper is enough for the fragment swap to
        // take effect.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof HomeFragment);

        main.findViewById(R.id.tab_drafts).performClick();
        // getNextStartedActivity removes the intent it returns, so the check below sees only the
        // profile start.
        assertEquals(CustomerDraftsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.profileIcon).performClick();
        assertEquals(UserProfileActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileShowsAgentAndLogoutAsksForSignInAgain() {
        MainActivity main = signedInMain();
        main.findViewById(R.id.profileIcon).performClick();
        // The profile is built from the very intent the icon started.
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        View root = profile.getWindow().getDecorView();
        // The profile must show the signed-in agent's name, email, phone and role.
        for (String shown : new String[]{"Grace Namutebi", "agent@example.com", "256772000111", "Agent"}) {
            assertNotNull(shown, findText(root, shown));
        }
        // The menu image finishes the profile, which returns the user to the main screen.
        profile.findViewById(R.id.menuImg).performClick();
        assertTrue(profile.isFinishing());

        // A new profile without an intent is enough to test sign-out.
        profile = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        profile.findViewById(R.id.btnLogout).performClick();
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // These exact flags clear the task, so Back cannot return to the signed-in screens.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags());
        // A fresh launch after sign-out goes to sign-in again, which shows the session was
        // cleared.
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
    }
}
