/*
 * Lists topics with the number and name joined as the title, so number "Bài 1" gives "Bài 1: " and
 * the name, and the meaning below.
 */
package adapter;

import android.content.Context;

import data.Topic;

import java.util.List;

public class ThemeAdapter extends RowAdapter<Topic> {
    public ThemeAdapter(Context context, List<Topic> topics) {
        super(context, topics);
    }

    @Override
    String title(Topic topic) {
        return topic.getTopicNum() + ": " + topic.getTopicName();
    }

    @Override
    String subtitle(Topic topic) {
        return topic.getTopicMean();
    }
}
