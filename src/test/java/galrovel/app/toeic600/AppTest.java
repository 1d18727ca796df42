package galrovel.app.toeic600;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import helper.Common;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the app from its launcher, as a user does, with the static state of an earlier test
 * cleared.
 */
public abstract class AppTest {
    ActivityController<MainActivity> main;
    Activity activity;
    String[] titles;

    @Before
    public void start() {
        // Common is static and outlives a test. Each test resets it so that no test sees state
        // left by another.
        Common.isHomeFragment = false;
        Common.notifi = 0;
        Common.reMind = false;
        Common.mRunning = false;
        Common.h = Common.m = Common.idNumberGame = Common.tmpPos = Common.tmpItempos = 0;
        Common.idHos1 = 0;
        Common.idHos2 = new int[]{0, 0, 0, 0};
        // Async tasks run inline on the calling thread, so their results are ready before the next
        // assertion.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A device always has one; the detail screens log a hash of it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "1234567890abcdef");
        // The test starts the app with the same intent a tap on the launcher icon sends.
        main = launch(MainActivity.class, new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER));
        activity = main.get();
        titles = activity.getResources().getStringArray(R.array.nav_drawer_items);
    }

    static <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
        // Robolectric needs a component on the intent. A notification's intent gets one here too.
        intent.setClassName("galrovel.app.toeic600", type.getName());
        ActivityController<T> started = Robolectric.buildActivity(type, intent).setup();
        idle();
        return started;
    }

    /**
     * Runs what the main looper and the background loopers (list filters) have queued.
     */
    static void idle() {
        // There are three passes because work run on one looper can post to another, as a filter
        // posts its result to the main looper.
        for (int i = 0; i < 3; i++) {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                shadowOf(looper).idle();
            }
        }
    }

    /**
     * Checks that the drawer row's screen shows, with its title and its row checked.
     */
    void assertScreen(int row, int viewId) {
        idle();
        assertEquals(titles[row - 1], activity.getTitle().toString());
        // The checked position counts the header row, so it equals the drawer row.
        assertEquals(row, MainActivity.mDrawerList.getCheckedItemPosition());
        assertNotNull(activity.findViewById(R.id.frame_container).findViewById(viewId));
    }

    <V extends View> V view(Activity in, int id) {
        return in.findViewById(id);
    }
}
