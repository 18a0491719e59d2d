/*
 * Tests Home's carousel and action cards, and that the agent's products reach the Room cache. With
 * the API down, Home must still hand the cached products to New Client. The offline test first
 * starts Home online to fill the cache it later reads. cachedProductNames() opens the app's
 * database directly on the main thread to count and name the cached products. The Products tab, a
 * product's classes, and Home starting under an unresponsive server are tested too.
 */
package com.solrelor.insureyo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.solrelor.insureyo.config.Network;
import com.solrelor.insureyo.db.AppDB;
import com.solrelor.insureyo.model.Product;
import com.synnapps.carouselview.CarouselView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Home with the product cache online and offline, and the Products tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeProductsTest {

    @Before
    public void signIn() {
        AppTestSupport.signIn();
    }

    @Test
    public void homeShowsPicturesAndActionsAndCachesProductsAndLoadsCustomers() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CarouselView carousel = main.findViewById(R.id.carouselView);
        List<Integer> pictures = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // Each round reads the picture the carousel's first child shows, then a click advances
            // it; five reads over four pictures show it wraps back to the car.
            pictures.add(shadowOf(((ImageView) carousel.getChildAt(0)).getDrawable()).getCreatedFromResId());
            carousel.performClick();
        }
        assertEquals(Arrays.asList(R.drawable.car, R.drawable.medical, R.drawable.house, R.drawable.school,
                R.drawable.car), pictures);
        RecyclerView actions = main.findViewById(R.id.recyclerView);
        // The order matters: the tests in this document pick New Client, Add Beneficiary and New
        // Appointment by positions 0, 1 and 2.
        assertEquals(Arrays.asList("New Client", "Add Beneficiary", "New Appointment"), AppTestSupport.texts(actions, R.id.actionText));

        // The agent's company's products: another company's Boda Boda Rider Cover is not among them.
        AppTestSupport.waitFor("the products in the cache", () -> cachedProductNames().size() == 4);
        // The first cached product is Crop Weather Index Insurance.
        assertEquals("Crop Weather Index Insurance", cachedProductNames().get(0));
        // The customers Home loaded go along to the new appointment.
        AppTestSupport.waitFor("the customers handed to New Appointment", () -> {
            // New Appointment is tapped again on every check until the intent it starts carries
            // both customers Home loaded.
            AppTestSupport.item(actions, 2).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            return next.getComponent().getClassName().equals(CreateAppointment.class.getName())
                    && next.getParcelableArrayListExtra("customers").size() == 2;
        });
    }

    @Test
    public void offlineHomeReadsProductsFromTheCache() {
        // This first, online start fills the cache that the offline start below reads.
        Robolectric.buildActivity(MainActivity.class).setup();
        AppTestSupport.waitFor("the products in the cache", () -> cachedProductNames().size() == 4);
        AppTestSupport.withApiDown(() -> {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Home shows a wait dialog while loading; offline, that dialog must still close.
            AppTestSupport.waitFor("the wait dialog to close", () -> !ShadowDialog.getLatestDialog().isShowing());
            // New Client with only the camera allowed asks for both; allowed, Home hands its
            // products on to product selection.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            AppTestSupport.item(main.findViewById(R.id.recyclerView), 0).performClick();
            // The tap requested permissions; the reply grants both entries, matching the two
            // permissions requested.
            ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
            main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            // peek leaves the intent queued, so the next line can take it.
            AppTestSupport.waitFor("product selection", () -> shadowOf(main).peekNextStartedActivity() != null);
            List<Product> products = shadowOf(main).getNextStartedActivity().getParcelableArrayListExtra("products");
            // With the API down, the four products come from the cache; position 1 is Livestock
            // and Fish Farming Cover.
            assertEquals(4, products.size());
            assertEquals("Livestock and Fish Farming Cover", products.get(1).getName());
        });
    }

    @Test
    public void productsTabListsProductsAndATapShowsItsClasses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_products).performClick();
        AppTestSupport.waitFor("the product list", () -> {
            // recycler_view is looked up inside the check because the Products fragment may not be
            // attached yet.
            RecyclerView list = main.findViewById(R.id.recycler_view);
            return list != null && AppTestSupport.texts(list, R.id.pname).size() == 4;
        });
        RecyclerView list = main.findViewById(R.id.recycler_view);
        assertEquals("Crop Weather Index Insurance", AppTestSupport.texts(list, R.id.pname).get(0));
        AppTestSupport.item(list, 0).performClick();

        // The tapped row starts ProductActivity, which shows the product's name as its header and
        // its description; its classes load afterwards.
        ProductActivity product = Robolectric.buildActivity(ProductActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Crop Weather Index Insurance",
                ((TextView) product.findViewById(R.id.salesHeaderTextView)).getText().toString());
        assertEquals("Covers maize, beans and coffee gardens against drought and excess rain, paid out on a rainfall index.",
                ((TextView) product.findViewById(R.id.description)).getText().toString());
        RecyclerView classes = product.findViewById(R.id.recycler_view);
        AppTestSupport.waitFor("the classes", () -> AppTestSupport.texts(classes, R.id.classname).size() == 2);
        assertEquals(Arrays.asList("Loan Amount Cover", "Expected Yield Cover"), AppTestSupport.texts(classes, R.id.classname));
    }

    @Test
    public void homeDoesNotWaitForASlowServer() {
        // Passes as long as setup returns while the API gives no answer.
        AppTestSupport.withSilentApi(() -> Robolectric.buildActivity(MainActivity.class).setup());
    }

    private static List<String> cachedProductNames() {
        // allowMainThreadQueries lets the test read Room on the main thread; the database is
        // opened by the app's database name and closed after each read.
        AppDB db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDB.class, Network.SQLITE_DATABASE_NAME)
                .allowMainThreadQueries().build();
        List<String> names = new ArrayList<>();
        for (Product p : db.appDBAccess().readProducts()) names.add(p.getName());
        db.close();
        return names;
    }
}
