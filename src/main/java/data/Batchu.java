/*
 * ActiveAndroid model for table tblbatchu, with the same eight columns as the word model: word
 * text, type, spelling, meaning, example, example meaning and the WordId and TopicId numbers. Rows
 * are built with the full constructor or loaded by the library through the empty one, and findById
 * looks one up by WordId.
 */
package data;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.io.Serializable;

@Table(name = "tblbatchu")
public class Batchu extends Model implements Serializable {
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
    /**
     * Holds a topic's number as a plain int; no relation between the tables is declared here.
     */
    @Column(name = "TopicId")
    int TopicId;


    public int getWordId() {
        return WordId;
    }

    public void setWordId(int wordId) {
        WordId = wordId;
    }

    public String getWord() {
        return Word;
    }

    public void setWord(String word) {
        Word = word;
    }

    public String getWordType() {
        return WordType;
    }

    public void setWordType(String wordType) {
        WordType = wordType;
    }


    public String getSpell() {
        return Spell;
    }

    public void setSpell(String spell) {
        Spell = spell;
    }

    public String getMean() {
        return Mean;
    }

    public void setMean(String mean) {
        Mean = mean;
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


    public int getTopicId() {
        return TopicId;
    }

    public void setTopicId(int topicId) {
        TopicId = topicId;
    }

    public Batchu(int wordId, String word, String wordType, String spell, String mean, String ex, String exMean, int topicId) {
        WordId = wordId;
        Word = word;
        WordType = wordType;
        Spell = spell;
        Mean = mean;
        Ex = ex;
        ExMean = exMean;
        TopicId = topicId;

    }

    public Batchu() {
    }


    /**
     * WordId is a stored column, not the library's Id key; the first match or null is returned.
     */
    public static Batchu findById(int Id) {
        return new Select().from(Batchu.class).where("WordId=?", Id).executeSingle();
    }


}
