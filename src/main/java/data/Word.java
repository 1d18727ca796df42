/*
 * ActiveAndroid model for table tbl600Word: each row is a word with its type, spelling, meaning,
 * example sentence and example meaning, keyed by a stored WordId and grouped by TopicId. Static
 * helpers query by WordId, by TopicId or return every row, delete by WordId, and insert a copy of
 * a given word through inSert. WordId and TopicId are plain ints set by the caller, separate from
 * the library's own Id key.
 */
package data;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.io.Serializable;
import java.util.List;

@Table(name = "tbl600Word")
public class Word extends Model implements Serializable {
    @Column(name = "WordId")
    int WordId;
    @Column(name = "Word")
    String Word;
    @Column(name = "WordType")
    String WordType;
    @Column(name = "Spell")
    String Spell;
    @Column(name = "Mean")
    String Mean;
    @Column(name = "Ex")
    String Ex;
    @Column(name = "ExMean")
    String ExMean;
    @Column(name = "TopicId")
    int TopicId;


    public Word() {
    }

    /**
     * Leaves WordId and TopicId at their default 0 until they are set.
     */
    public Word(String word, String wordType, String spell, String mean, String ex, String exMean) {
        Word = word;
        WordType = wordType;
        Spell = spell;
        Mean = mean;
        Ex = ex;
        ExMean = exMean;
    }

    /**
     * Sets only WordId; the text fields stay null.
     */
    public Word(int wordId) {
        WordId = wordId;
    }


    public Word(int wordId, String word, String wordType, String spell, String mean, String ex, String exMean, int topicId) {
        WordId = wordId;
        Word = word;
        WordType = wordType;
        Spell = spell;
        Mean = mean;
        Ex = ex;
        ExMean = exMean;
        TopicId = topicId;

    }

    public String getEx() {
        return Ex;
    }

    public void setEx(String ex) {
        Ex = ex;
    }

    public String getExMean() {
        return ExMean;
    }

    public void setExMean(String exMean) {
        ExMean = exMean;
    }

    public String getMean() {
        return Mean;
    }

    public void setMean(String mean) {
        Mean = mean;
    }

    public String getSpell() {
        return Spell;
    }

    public void setSpell(String spell) {
        Spell = spell;
    }

    public String getWord() {
        return Word;
    }

    public void setWord(String word) {
        Word = word;
    }

    public int getWordId() {
        return WordId;
    }

    public void setWordId(int wordId) {
        WordId = wordId;
    }

    public String getWordType() {
        return WordType;
    }

    public void setWordType(String wordType) {
        WordType = wordType;
    }

    public int getTopicId() {
        return TopicId;
    }

    public void setTopicId(int topicId) {
        TopicId = topicId;
    }

    public static Word findById(int Id) {
        // SQLite compares column names without regard to case, so WordID here reaches the WordId
        // column.
        return new Select().from(Word.class).where("WordID=?", Id).executeSingle();
    }


    /**
     * Returns every word whose TopicId equals Id, in whatever order SQLite yields with no ORDER
     * BY.
     */
    public static List<Word> findByTopicId(int Id) {
        return new Select().from(Word.class).where("TopicId=?", Id).execute();
    }

    public static List<Word> getAll() {
        return new Select().from(Word.class).execute();
    }

    public static Word delById(int Id) {
        return new Delete().from(Word.class).where("WordID=?", Id).executeSingle();
    }

    /**
     * Uses the same WordID filter as delById.
     */
    public static Word deleteAll(int Id) {
        return new Delete().from(Word.class).where("WordID=?", Id).executeSingle();
    }

    /**
     * Copies every column of the argument into a fresh Word and saves that; the fresh object has
     * no Id yet, so save adds a new row rather than updating the argument's row.
     */
    public static void inSert(Word word) {
        Word word2 = new Word();
        try {
            word2.setWordId(word.getWordId());
            word2.setWord(word.getWord());
            word2.setWordType(word.getWordType());
            word2.setSpell(word.getSpell());
            word2.setMean(word.getMean());
            word2.setEx(word.getEx());
            word2.setExMean(word.getExMean());
            word2.setTopicId(word.getTopicId());
            word2.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void delete(Word word) {
        word.delete();
    }
}
