package data;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.io.Serializable;
import java.util.List;

/**
 * A saved word: the columns of Word in a table of its own. WordId is the id of the Word it was
 * saved from.
 */
@Table(name = "tblWordLove")
public class Word_Love extends Model implements Serializable {
    /**
     * WordId is the id of the copied Word, not this row's own Id.
     */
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

    public Word_Love() {
    }

    public String getEx() {
        return Ex;
    }

    public String getMean() {
        return Mean;
    }

    public String getSpell() {
        return Spell;
    }

    public String getWord() {
        return Word;
    }

    public int getWordId() {
        return WordId;
    }

    public String getWordType() {
        return WordType;
    }

    /**
     * Saved words in the order they were saved.
     */
    public static List<Word_Love> getAll() {
        return new Select().from(Word_Love.class).orderBy("Id ASC").execute();
    }

    /**
     * Returns null when the word with this WordId is not saved.
     */
    public static Word_Love findById(int Id) {
        // This matches on WordId, not on the row Id. The value is bound as a parameter. If a word
        // was saved twice, only one row is returned.
        return new Select().from(Word_Love.class).where("WordId=?", Id).executeSingle();
    }

    /**
     * Saves a copy of every field of the word, so the saved list keeps it as it was.
     */
    public static void inSert(Word word) {
        // A word saved twice gets two rows. Nothing here looks for an earlier copy.
        Word_Love word_love = new Word_Love();
        // Every field is copied, so later edits to the Word leave this row unchanged.
        word_love.WordId = word.getWordId();
        word_love.Word = word.getWord();
        word_love.WordType = word.getWordType();
        word_love.Spell = word.getSpell();
        word_love.Mean = word.getMean();
        word_love.Ex = word.getEx();
        word_love.ExMean = word.getExMean();
        word_love.TopicId = word.getTopicId();
        word_love.save();
    }

    public static void delete(Word_Love word_love) {
        // This removes the saved row only. The Word it was copied from stays.
        word_love.delete();
    }
}
