/*
 * Checks rules on the seed data directly, not through a screen: prefix filtering in
 * ThemeDetailAdapter, saved words kept as copies in saving order and looked up by WordId, and that
 * saving a Word updates its row while query arguments are bound as values.
 */
package galrovel.app.toeic600;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import adapter.ThemeDetailAdapter;

import com.activeandroid.query.Select;

import data.Topic;
import data.Word;
import data.Word_Love;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the screens rest on: the word filter, the saved words and the stored rows.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest extends AppTest {
    @Test
    public void filterKeepsWordsThatStartWithTheTextIgnoringCase() {
        ThemeDetailAdapter adapter = new ThemeDetailAdapter(activity, Word.findByTopicId(2));
        // Filtering runs on a background looper, so idle() is needed before the count changes;
        // "CO" keeps two words of topic 2, compare first.
        adapter.getFilter().filter("CO");
        idle();
        assertEquals(2, adapter.getCount());
        assertEquals("compare", adapter.getItem(0).getWord());
        // Only the start of a word is matched, so "on" keeps no word of topic 2.
        adapter.getFilter().filter("on");
        idle();
        assertEquals(0, adapter.getCount());
        adapter.getFilter().filter("");
        idle();
        assertEquals(5, adapter.getCount());
    }

    @Test
    public void savedWordsAreCopiesFoundByWordId() {
        Word word = Word.findById(7);
        // Word 9 is saved first, so getAll's Id order puts it before word 7.
        Word_Love.inSert(Word.findById(9));
        Word_Love.inSert(word);
        word.setMean("khác");
        word.save();
        // The saved copy keeps the meaning it had when saved, not the one just stored on the Word.
        assertEquals("so sánh", Word_Love.findById(7).getMean());
        assertEquals("market", Word_Love.getAll().get(0).getWord());
        assertNull(Word_Love.findById(8));
        Word_Love.delete(Word_Love.findById(7));
        assertNull(Word_Love.findById(7));
        assertEquals(1, Word_Love.getAll().size());
    }

    @Test
    public void rowsUpdateInPlaceAndQueriesBindTheirValues() {
        Word word = Word.findById(3);
        word.setMean("thương lượng");
        word.save();
        assertEquals(15, Word.getAll().size());
        assertEquals("thương lượng", Word.findById(3).getMean());

        // Bound as a value, the quoted text is compared as a literal word and matches no row.
        assertEquals(0, new Select().from(Word.class).where("Word=?", "x' OR '1'='1").execute()
                .size());
        // Removing topic 2 leaves two topics, with Bài 3 now second.
        Topic.delById(2);
        assertEquals(2, Topic.getAll().size());
        assertNull(Topic.findTById(2));
        assertEquals("Bài 3", Topic.getAll().get(1).getTopicNum());
    }
}
