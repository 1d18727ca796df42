/*
 * Sets the reminder to the current hour and minute through the Settings screen and runs the
 * ReminderService that MainActivity started, with two saved words in place. After a minute of
 * looper time one notification must show one of the two words; once the reminder is off, another
 * minute adds none. Launching MainActivity with the notification's tap intent must open Saved
 * words on the notified word.
 */
package galrovel.app.toeic600;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import data.Word;
import data.Word_Love;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * J10: the reminder shows a saved word at the set time, and tapping it opens that word.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest extends AppTest {
    @Test
    public void reminderShowsASavedWordAtTheSetTimeAndOpensIt() throws Exception {
        // ReminderService shows nothing without a saved word; words 1 and 6 are saved, so the
        // notified word must be one of them.
        Word_Love.inSert(Word.findById(1));
        Word_Love.inSert(Word.findById(6));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ReminderService.class.getName(), started.getComponent().getClassName());
        // Builds the service from the intent MainActivity sent and runs onStartCommand, which
        // posts the first check because AppTest cleared mRunning.
        Robolectric.buildService(ReminderService.class, started).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager)
                activity.getSystemService(Context.NOTIFICATION_SERVICE);

        // The set minute must still be the clock's when the last check runs.
        while (Calendar.getInstance().get(Calendar.SECOND) >= 50) {
            Thread.sleep(200);
        }
        Calendar now = Calendar.getInstance();
        ListView drawer = MainActivity.mDrawerList;
        drawer.performItemClick(drawer.getChildAt(5), 5, 5);
        idle();
        ((Spinner) view(activity, R.id.spHour)).setSelection(now.get(Calendar.HOUR_OF_DAY));
        idle();
        ((TextView) view(activity, R.id.edMinus)).setText("" + now.get(Calendar.MINUTE));
        view(activity, R.id.btnon).performClick();
        // Runs the checks posted within the next minute; one of them sees the set hour and minute
        // and notifies.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);

        assertEquals(1, shadowOf(notifications).size());
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        String word = notification.extras.getString(Notification.EXTRA_TITLE);
        assertTrue(Arrays.asList("agree", "attract").contains(word));

        // With the reminder off and the shown notification cleared, a further minute of checks
        // must post nothing.
        view(activity, R.id.btnoff).performClick();
        notifications.cancelAll();
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(0, shadowOf(notifications).size());

        // The last saved intent of the content PendingIntent is the one a tap would start.
        Intent[] tapped = shadowOf(notification.contentIntent).getSavedIntents();
        activity = launch(MainActivity.class, tapped[tapped.length - 1]).get();
        assertEquals(titles[3], activity.getTitle().toString());
        // titles[3] is the Saved words row, and tvWordss must show the word the notification
        // named.
        assertEquals(word, ((TextView) view(activity, R.id.tvWordss)).getText().toString());
    }
}
