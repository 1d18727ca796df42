package galrovel.app.toeic600;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.activeandroid.ActiveAndroid;

import fragment.HomeFragment;
import fragment.SettingFragment;
import fragment.ThemeFragment;
import fragment.TypeFragment;
import fragment.WordloveFragment;

import helper.Common;
import helper.GenericHelper;

import java.io.File;

/**
 * Holds the drawer and frame_container. Row 0 of the drawer is its header, so rows 1 to 5 are
 * Home, Topics, Word types, Saved words and Settings, with the titles nav_drawer_items[row - 1].
 * It starts the reminder service.
 */
public class MainActivity extends Activity {
    /**
     * Must match the manifest meta-data AA_DB_NAME; the zip in assets holds this one file.
     */
    private static final String DATABASE = "toeic600.db";
    /**
     * This is the asset name of the zip. It is unpacked only when DATABASE is missing, so later
     * starts keep saved words and edits.
     */
    private static final String DATABASE_ZIP = "toeic600.zip";

    /**
     * This is static so other screens and tests can reach the drawer. Each onCreate sets it again.
     */
    public static ListView mDrawerList;
    private DrawerLayout mDrawerLayout;
    private String[] navMenuTitles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The first start unpacks the seed database next to where ActiveAndroid opens it.
        File database = getDatabasePath(DATABASE);
        // This must come before ActiveAndroid.initialize, so that the database it opens is the
        // unpacked file.
        if (!database.exists()) {
            GenericHelper.getInstance(getApplicationContext())
                    .extractZippedFile(database.getParent() + File.separator, DATABASE_ZIP);
        }
        ActiveAndroid.initialize(this);
        // The service is started on every launch. Common.mRunning keeps it to one check loop.
        startService(new Intent(this, ReminderService.class));

        navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerList = findViewById(R.id.list_slidermenu);
        TextView header = new TextView(this);
        header.setText(R.string.app_name);
        header.setPadding(24, 24, 24, 24);
        // The header is row 0 and cannot be selected. Menu rows therefore start at 1, and click
        // positions go to displayView unchanged.
        mDrawerList.addHeaderView(header, null, false);
        mDrawerList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_activated_1,
                navMenuTitles));
        mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                displayView(i);
            }
        });
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setHomeButtonEnabled(true);

        // A tap on the reminder notification opens the saved words on the word it showed.
        if (getIntent().getBooleanExtra("IS_FROM_NOTIFICATION", false)) {
            // Common.notifi is set on every start, so a normal launch clears a value left by an
            // earlier tap.
            Common.notifi = 1;
            displayView(4);
        } else {
            Common.notifi = 0;
            displayView(1);
        }
    }

    /**
     * This shows the screen for drawer rows 1 to 5. Any other position, such as the header's 0,
     * does nothing.
     */
    private void displayView(int position) {
        Fragment fragment;
        switch (position) {
            case 1:
                fragment = new HomeFragment();
                break;
            case 2:
                fragment = new ThemeFragment();
                break;
            case 3:
                fragment = new TypeFragment();
                break;
            case 4:
                fragment = new WordloveFragment();
                break;
            case 5:
                fragment = new SettingFragment();
                break;
            default:
                return;
        }
        getFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
        // The checked position counts the header, so it is the same row that was clicked.
        mDrawerList.setItemChecked(position, true);
        mDrawerList.setSelection(position);
        // The titles have no entry for the header, hence position - 1. For example, row 4 uses
        // nav_drawer_items[3].
        setTitle(navMenuTitles[position - 1]);
        // onBackPressed reads this flag to choose between leaving the app and going home.
        Common.isHomeFragment = position == 1;
        mDrawerLayout.closeDrawer(mDrawerList);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow opens and closes the drawer.
        if (item.getItemId() == android.R.id.home) {
            if (mDrawerLayout.isDrawerOpen(mDrawerList)) {
                mDrawerLayout.closeDrawer(mDrawerList);
            } else {
                mDrawerLayout.openDrawer(mDrawerList);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back leaves the app from the home screen only; any other screen goes home first.
        if (Common.isHomeFragment) {
            super.onBackPressed();
        } else {
            displayView(1);
        }
    }
}
