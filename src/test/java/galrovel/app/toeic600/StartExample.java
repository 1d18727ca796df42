/*
 * Launches MainActivity through Robolectric with the MAIN/LAUNCHER intent a home screen would
 * send, then reads its title, drawer list and four home buttons and prints them. Nothing is
 * asserted, so the run fails only if a view is missing or is not the expected type.
 */
package galrovel.app.toeic600;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: starts MainActivity from its launcher intent and prints the title,
 * the drawer rows and the home buttons' texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("galrovel.app.toeic600", MainActivity.class.getName());
        Activity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // Runs the tasks posted to the main thread during setup, so the printed views show their
        // state after startup work has run.
        ShadowLooper.idleMainLooper();
        System.out.println("Title: " + activity.getTitle());
        ListView drawer = activity.findViewById(R.id.list_slidermenu);
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            Object row = drawer.getAdapter().getItem(i);
            System.out.println("Drawer row " + i + ": " + (row == null ? "(header)" : row));
        }
        for (int id : new int[]{R.id.btchude, R.id.bttype, R.id.btdaluu, R.id.btngame}) {
            System.out.println("Button: " + ((Button) activity.findViewById(id)).getText());
        }
    }
}
