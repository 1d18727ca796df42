/*
 * Shows a system notification for a randomly picked Word_Love entry, using its word as the title
 * and ticker and its meaning as the text. Tapping the notification opens MainActivity with the
 * word's list position and a flag marking the notification as the source. The activity is reached
 * through a TaskStackBuilder pending intent, so MainActivity's declared parent activities sit
 * below it on the back stack.
 */
package helper;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;

import androidx.core.app.NotificationCompat;

import data.Word_Love;

import java.util.List;
import java.util.Random;

import galrovel.app.toeic600.MainActivity;
import galrovel.app.toeic600.R;

public class DisplayNotification {
    Context ct;

    public static void display(Context context) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        List<Word_Love> list = Word_Love.getAll();
        // Picks a random index in [0, size); an empty list makes nextInt throw
        // IllegalArgumentException.
        Word_Love word_love = list.get(new Random().nextInt(list.size()));
        builder.setContentTitle(word_love.getWord());
        builder.setContentText(word_love.getMean());
        builder.setTicker(word_love.getWord());
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setAutoCancel(true);
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("pos", list.indexOf(word_love));
        intent.putExtra("IS_FROM_NOTIFICATION", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        taskStackBuilder.addParentStack(MainActivity.class);
        taskStackBuilder.addNextIntent(intent);
        // With request code 0 and FLAG_UPDATE_CURRENT, an existing matching pending intent gets
        // these new extras, so a tap delivers the latest position.
        PendingIntent pendingIntent = taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        // A fixed id means each new notification replaces the previous one rather than stacking.
        int notifyId = 0;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.
                NOTIFICATION_SERVICE);
        Notification notification = builder.build();
        manager.notify(notifyId, notification);
    }
}
