/*
 * Hosts the app's main screen, with a toolbar, a profile icon and a bottom tab bar. On creation it
 * sends the user to `LoginActivity` when the stored token expiry is 0 or already passed.
 * Otherwise, selecting a tab replaces the fragment in `frame_layout`, the drafts tab opens
 * `CustomerDraftsActivity` instead, and the Home fragment is placed first.
 */
package com.solrelor.insureyo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnTabSelectListener;
import com.solrelor.insureyo.data.PrefManager;
import com.solrelor.insureyo.fragment.AppointmentsFragment;
import com.solrelor.insureyo.fragment.CustomersFragment;
import com.solrelor.insureyo.fragment.HomeFragment;
import com.solrelor.insureyo.fragment.ProductsFragment;

public class MainActivity extends AppCompatActivity {

    Toolbar toolbar;
    BottomBar bottomBar;
    PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = new PrefManager(this);
        // The expiry is compared in seconds against `currentTimeMillis()` divided by 1000, and 0
        // means no login has been stored. `finish()` does not stop this method, so the rest of
        // `onCreate` still runs after the redirect.
        if (prefManager.getExpiry() == 0 || System.currentTimeMillis() / 1000L >= prefManager.getExpiry()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
        setContentView(R.layout.activity_main);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("InsureYo");

        // The profile icon opens `UserProfileActivity` on top of this screen.
        findViewById(R.id.profileIcon).setOnClickListener(view -> startActivity(new Intent(this, UserProfileActivity.class)));

        bottomBar = findViewById(R.id.bottomBar);

        //hide appointments
        bottomBar.getTabWithId(R.id.tab_appointments).setVisibility(View.GONE);

        bottomBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelected(int tabId) {
                Fragment fragment = null;
                // The drafts tab returns before the switch, so no fragment transaction runs and
                // the current fragment stays in place.
                if (tabId == R.id.tab_drafts) {
                    startActivity(new Intent(MainActivity.this, CustomerDraftsActivity.class));
                    return;
                }

                switch (tabId) {
                    case R.id.tab_home:
                        fragment = HomeFragment.newInstance();
                        break;
                    case R.id.tab_products:
                        fragment = ProductsFragment.newInstance();
                        break;
                    case R.id.tab_customers:
                        fragment = CustomersFragment.newInstance();
                        break;
                    case R.id.tab_appointments:
                        fragment = AppointmentsFragment.newInstance();
                        break;
                }

                final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_layout, fragment);
                transaction.commit();
            }

        });

        // Shows the Home fragment at start-up, independent of any tab selection event.
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_layout, HomeFragment.newInstance());
        transaction.commit();
    }
}
