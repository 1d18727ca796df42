/*
 * ActiveAndroid model for table tblWordType, linking a word's WordId, text and meaning to a TypeId
 * number. Static helpers look rows up by WordId or TypeId, list all rows, delete one, and insert a
 * copy of a given row.
 */
package data;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.io.Serializable;
import java.util.List;

@Table(name = "tblWordType")
public class WordType extends Model implements Serializable {
    @Column(name = "WordId")
    int WordId;
    @Column(name = "Word")
    String Word;
    @Column(name = "Mean")
    String Mean;
    @Column(name = "TypeId")
    int TypeId;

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

    public String getMean() {
        return Mean;
    }

    public void setMean(String mean) {
        Mean = mean;
    }

    public int getTypeId() {
        return TypeId;
    }

    public void setTypeId(int typeId) {
        TypeId = typeId;
    }

    public WordType() {
    }

    public WordType(int wordId, String word, String mean, int typeId) {
        WordId = wordId;
        Word = word;
        Mean = mean;
        TypeId = typeId;
    }

    /**
     * Returns the first row with this WordId, or null when none matches.
     */
    public static WordType findById(int Id) {
        return new Select().from(WordType.class).where("WordId=?", Id).executeSingle();
    }


    /**
     * Filters on TypeId and returns an empty list when nothing matches.
     */
    public static List<WordType> findByTypeId(int Id) {
        return new Select().from(WordType.class).where("TypeId=?", Id).execute();
    }

    /**
     * Removes the row matching the object's library Id, so pass an object obtained from a query or
     * a save.
     */
    public static void delete(WordType type) {
        type.delete();
    }

    public static List<WordType> getAll() {
        return new Select().from(WordType.class).execute();
    }

    /**
     * Builds a fresh WordType from the four fields and saves it as a new row; any exception is
     * printed and swallowed, so a failed insert goes unreported to the caller.
     */
    public static void inSert(WordType wordType) {
        WordType wordType2 = new WordType();
        try {
            wordType2.setWordId(wordType.getWordId());
            wordType2.setWord(wordType.getWord());
            wordType2.setMean(wordType.getMean());
            wordType2.setTypeId(wordType.getTypeId());
            wordType2.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
