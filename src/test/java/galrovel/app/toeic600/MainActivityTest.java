/*
 * Drives MainActivity through its own controls after AppTest's launcher start: the first start is
 * checked for the unpacked seed database, the drawer rows are opened from last to first with Back
 * returning home each time, and the home buttons open their screens. The game button is tried with
 * and without a network; without one a dialog shows instead of the game starting.
 */
package galrovel.app.toeic600;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import data.Topic;
import data.Word;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * J1 to J3: the start, the drawer and the home buttons, as a user reaches them from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {
    @Test
    public void firstStartShowsHomeWithTheSeedData() {
        assertScreen(1, R.id.btchude);
        // The file shows the seed zip was unpacked on start; three topics, "Bài 1" first, and five
        // words in topic 2 come from that seed data.
        assertTrue(activity.getDatabasePath("toeic600.db").exists());
        assertEquals(3, Topic.getAll().size());
        assertEquals("Bài 1", Topic.getAll().get(0).getTopicNum());
        assertEquals(5, Word.findByTopicId(2).size());
    }

    @Test
    public void drawerRowsShowTheirScreensAndBackGoesHome() {
        ListView drawer = MainActivity.mDrawerList;
        DrawerLayout layout = activity.findViewById(R.id.drawer_layout);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        // The drawer slides open as frames are drawn.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View window = activity.getWindow().getDecorView();
        // One draw of the whole window onto a bitmap of its size stands in for a frame, after
        // which the queued slide work is run.
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(),
                Bitmap.Config.ARGB_8888)));
        ShadowLooper.idleMainLooper();
        assertTrue(layout.isDrawerOpen(drawer));

        // views[row - 1] is a view id held by that row's screen; rows 2 and 3 share the list id,
        // so there only the title check tells them apart.
        int[] views = {R.id.btchude, R.id.lvtheme, R.id.lvtheme, R.id.lvSave, R.id.spHour};
        // Going from Settings down to Home reaches each other row from home after a Back;
        // getChildAt(row) is that row's view, row 0 being the header.
        for (int row = 5; row >= 1; row--) {
            drawer.performItemClick(drawer.getChildAt(row), row, row);
            assertScreen(row, views[row - 1]);
            if (row > 1) {
                activity.onBackPressed();
                assertScreen(1, R.id.btchude);
            }
        }
        // On Home, Back falls through to the platform and finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        // Each entry is a home button, the drawer row its screen should check and a view id on
        // that screen.
        int[][] buttons = {{R.id.btchude, 2, R.id.lvtheme}, {R.id.bttype, 3, R.id.lvtheme},
                {R.id.btdaluu, 4, R.id.lvSave}};
        for (int[] button : buttons) {
            activity.findViewById(button[0]).performClick();
            assertScreen(button[1], button[2]);
            activity.onBackPressed();
            assertScreen(1, R.id.btchude);
        }

        activity.findViewById(R.id.btngame).performClick();
        assertEquals(GameActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        ConnectivityManager connectivity =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the game button shows a dialog whose text mentions the Internet,
        // and no activity is started.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.findViewById(R.id.btngame).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.tvthongbao)).getText().toString()
                .contains("Internet"));
        // The OK button closes the dialog.
        dialog.findViewById(R.id.btnOk).performClick();
        assertTrue(!dialog.isShowing());
    }
}
