/*
 * ActiveAndroid model for table tblTopic, holding a numeric TopicId plus number, name and meaning
 * strings. Static helpers select one topic by TopicId, list all topics, delete by TopicId or
 * delete every row.
 */
package data;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.io.Serializable;
import java.util.List;

@Table(name = "tblTopic")
public class Topic extends Model implements Serializable {
    @Column(name = "TopicId")
    int TopicId;
    @Column(name = "TopicNum")
    String TopicNum;
    @Column(name = "TopicName")
    String TopicName;
    @Column(name = "TopicMean")
    String TopicMean;

    public Topic() {
    }

    public Topic(int topicId, String topicNum, String topicName, String topicMean) {
        TopicId = topicId;
        TopicNum = topicNum;
        TopicName = topicName;
        TopicMean = topicMean;
    }

    public int getTopicId() {
        return TopicId;
    }

    public void setTopicId(int topicId) {
        TopicId = topicId;
    }

    public String getTopicMean() {
        return TopicMean;
    }

    public void setTopicMean(String topicMean) {
        TopicMean = topicMean;
    }

    public String getTopicName() {
        return TopicName;
    }

    public void setTopicName(String topicName) {
        TopicName = topicName;
    }

    public String getTopicNum() {
        return TopicNum;
    }

    public void setTopicNum(String topicNum) {
        TopicNum = topicNum;
    }

    /**
     * Filters on the stored TopicId column rather than the library's Id key; null when nothing
     * matches.
     */
    public static Topic findTById(int Id) {
        return new Select().from(Topic.class).where("TopicId=?", Id).executeSingle();
    }

    /**
     * Id is the auto-increment key ActiveAndroid adds to each model table, so the list comes back
     * in insertion order; ThemeFragment's list positions follow this order.
     */
    public static List<Topic> getAll() {
        return new Select().from(Topic.class).orderBy("Id ASC").execute();
    }

    public static Topic delById(int Id) {
        return new Delete().from(Topic.class).where("TopicId=?", Id).executeSingle();
    }

    /**
     * Removes every row of tblTopic, with no filter.
     */
    public static List deleteAll() {
        return new Delete().from(Topic.class).execute();
    }
}
