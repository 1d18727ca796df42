package galrovel.app.toeic600;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import data.Word_Love;

import helper.Common;
import helper.DisplayNotification;

import java.util.Calendar;

/**
 * The daily reminder: once a minute it checks the clock against Common.h and Common.m, and while
 * Common.reMind is on it shows a saved word at that time. Common.mRunning keeps it to one loop.
 */
public class ReminderService extends Service {
    /**
     * Checks run on the main looper, which lets removeCallbacks in onDestroy stop the loop.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            Calendar now = Calendar.getInstance();
            // DisplayNotification needs at least one saved word.
            if (Common.reMind && now.get(Calendar.HOUR_OF_DAY) == Common.h
                    && now.get(Calendar.MINUTE) == Common.m && Word_Love.getAll().size() != 0) {
                DisplayNotification.display(ReminderService.this);
            }
            // The next check runs at the start of the next minute, so no minute is missed.
            handler.postDelayed(this, 60000 - System.currentTimeMillis() % 60000);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start while the loop is already running posts nothing, so MainActivity can start the
        // service on every launch.
        if (!Common.mRunning) {
            Common.mRunning = true;
            handler.post(check);
        }
        // START_STICKY lets the system restart the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(check);
        // This is cleared so that the next start posts the loop again.
        Common.mRunning = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
