/*
 * Maps table tblABC through ActiveAndroid: each row holds a WId number and a Word string, kept
 * apart from the library's own Id key, and findById fetches one row by WId.
 */
package data;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.io.Serializable;

@Table(name = "tblABC")
public class ABC extends Model implements Serializable {
    @Column(name = "WId")
    int WId;
    @Column(name = "Word")
    String Word;

    public int getWId() {
        return WId;
    }

    public void setWId(int WId) {
        this.WId = WId;
    }

    public String getWord() {
        return Word;
    }

    public void setWord(String word) {
        Word = word;
    }

    public ABC() {
    }

    public ABC(int WId, String word) {
        this.WId = WId;
        Word = word;
    }

    /**
     * Yields the first row whose WId equals Id, or null when none matches.
     */
    public static ABC findById(int Id) {
        return new Select().from(ABC.class).where("WId=?", Id).executeSingle();
    }
}
