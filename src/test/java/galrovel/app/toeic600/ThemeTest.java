/*
 * Drives the topic screens of the activity AppTest prepares: first the list behind btchude, then
 * ThemeDetailActivity launched with the tapped position as the int extra id. The tests cover
 * search, the word pane and its arrows, the text-to-speech engine, the like, delete and add
 * dialogs, and the offline case. Rows are changed through Word and Word_Love, so asserts later in
 * a test depend on the deletes and adds made before them.
 */
package galrovel.app.toeic600;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import data.Word;
import data.Word_Love;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * J4 and J5: the topic list, and the words of a topic.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeTest extends AppTest {
    /**
     * Set together by openTopic and replaced on each call, so openTopic must run before pane,
     * spoken or any use of words.
     */
    private ActivityController<ThemeDetailActivity> controller;
    private ThemeDetailActivity topic;
    private ListView words;

    private void openTopic(int position) {
        controller = launch(ThemeDetailActivity.class, new Intent().putExtra("id", position));
        topic = controller.get();
        words = view(topic, R.id.lvWordd);
    }

    private TextView pane(int id) {
        return view(topic, id);
    }

    private String spoken() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }

    @Test
    public void topicListOpensTheTappedTopicAndReopensThere() {
        activity.findViewById(R.id.btchude).performClick();
        idle();
        ListView topics = view(activity, R.id.lvtheme);
        assertEquals(3, topics.getAdapter().getCount());
        shadowOf(topics).performItemClick(1);
        // Robolectric records the started intent instead of opening the activity, so the test
        // stays on the list and reads the intent's extras.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemeDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("id", -1));

        // After back, the same button rebuilds the list, and a selected position of 1 shows that
        // it reopens on the topic tapped before.
        activity.onBackPressed();
        idle();
        activity.findViewById(R.id.btchude).performClick();
        idle();
        assertEquals(1, ((ListView) view(activity, R.id.lvtheme)).getSelectedItemPosition());
    }

    @Test
    public void wordsOfATopicSearchShowSpeakAndStep() {
        openTopic(1);
        assertEquals("Bài 2", ((TextView) topic.getActionBar().getCustomView()).getText());
        assertEquals(5, words.getAdapter().getCount());

        ((EditText) view(topic, R.id.search)).setText("C");
        idle();
        assertEquals(2, words.getAdapter().getCount());
        assertEquals("consume", ((Word) words.getItemAtPosition(1)).getWord());
        // A word opened from the filtered list steps through the whole topic.
        shadowOf(words).performItemClick(1);
        // consume is the last of the two filtered rows, yet next shows market, so stepping runs
        // over the whole topic, not the filtered list.
        view(topic, R.id.imgnext).performClick();
        assertEquals("market", pane(R.id.tvWordds).getText().toString());
        view(topic, R.id.imgbackTheme).performClick();
        ((EditText) view(topic, R.id.search)).setText("");
        idle();
        assertEquals(5, words.getAdapter().getCount());

        shadowOf(words).performItemClick(0);
        assertEquals(View.VISIBLE, view(topic, R.id.lnWord).getVisibility());
        assertEquals("attract", pane(R.id.tvWordds).getText().toString());
        assertEquals("(v)", pane(R.id.tvType).getText().toString());
        assertEquals("/əˈtrækt/", pane(R.id.tvSpell).getText().toString());
        assertEquals("thu hút", pane(R.id.tvMeands).getText().toString());
        assertEquals("The sale attracted many shoppers.", pane(R.id.tvEx).getText().toString());
        assertEquals("Đợt giảm giá đã thu hút nhiều người mua sắm.",
                pane(R.id.tvExM).getText().toString());
        // Opening a word speaks it at once, without a tap on the speak button.
        assertEquals("attract", spoken());

        view(topic, R.id.imgnext).performClick();
        assertEquals("compare", pane(R.id.tvWordds).getText().toString());
        assertEquals("compare", spoken());
        view(topic, R.id.imgback).performClick();
        assertEquals("attract", pane(R.id.tvWordds).getText().toString());
        // On the first word the back arrow is INVISIBLE rather than GONE, so it keeps its place in
        // the layout.
        assertEquals(View.INVISIBLE, view(topic, R.id.imgback).getVisibility());

        // The slow radio shuts this engine down, so spoken() below reads the engine made after the
        // switch.
        TextToSpeech fast = ShadowTextToSpeech.getLastTextToSpeechInstance();
        view(topic, R.id.rdSlow).performClick();
        assertTrue(shadowOf(fast).isShutdown());
        view(topic, R.id.imgspeak).performClick();
        assertEquals("attract", spoken());

        view(topic, R.id.imgbackTheme).performClick();
        assertEquals(View.VISIBLE, words.getVisibility());
        shadowOf(topic).clickMenuItem(android.R.id.home);
        assertTrue(topic.isFinishing());
        // Robolectric does not move a finishing activity through its lifecycle by itself, so the
        // controller drives it to destroy before the slow engine is checked.
        TextToSpeech slow = ShadowTextToSpeech.getLastTextToSpeechInstance();
        controller.pause().stop().destroy();
        assertTrue(shadowOf(slow).isShutdown());

        // A topic left with one word offers no step from it.
        for (Word word : Word.findByTopicId(3).subList(1, 5)) {
            // subList(1, 5) removes the second to fifth words of topic id 3, which is the topic
            // that openTopic(2) opens, so its row 0 is both first and last.
            Word.delete(word);
        }
        openTopic(2);
        shadowOf(words).performItemClick(0);
        assertEquals(View.INVISIBLE, view(topic, R.id.imgback).getVisibility());
        assertEquals(View.INVISIBLE, view(topic, R.id.imgnext).getVisibility());
    }

    @Test
    public void likeDeleteAndAddWords() {
        openTopic(0);
        shadowOf(words).performItemClick(1);
        view(topic, R.id.imglike).performClick();
        assertEquals("deadline", Word_Love.findById(2).getWord());
        // A second tap removes the saved copy, so like toggles.
        view(topic, R.id.imglike).performClick();
        assertNull(Word_Love.findById(2));

        // Calling the long-click listener directly with position 0 acts as a long press on agree,
        // id 1.
        words.getOnItemLongClickListener().onItemLongClick(words, words.getChildAt(0), 0, 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) confirm.findViewById(R.id.txtXoa)).getText().toString()
                .contains("agree"));
        confirm.findViewById(R.id.yes).performClick();
        assertEquals(4, words.getAdapter().getCount());
        assertNull(Word.findById(1));

        view(topic, R.id.btnAdd).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.txtTu)).setText("invoice");
        add.findViewById(R.id.btnThem).performClick();
        // Without a meaning the add is refused: the check text shows and the list keeps its four
        // rows.
        assertEquals(View.VISIBLE, add.findViewById(R.id.txtKiemtra).getVisibility());
        assertEquals(4, words.getAdapter().getCount());
        ((EditText) add.findViewById(R.id.txtNghia)).setText("hóa đơn");
        add.findViewById(R.id.btnThem).performClick();
        assertFalse(add.isShowing());
        assertEquals(5, words.getAdapter().getCount());
        Word added = (Word) words.getItemAtPosition(4);
        assertEquals("invoice", added.getWord());
        // The new word gets id 16, not the id 1 freed by the delete above.
        assertEquals(16, added.getWordId());

        // The long-pressed word of a filtered list is the one deleted.
        ((EditText) view(topic, R.id.search)).setText("o");
        idle();
        words.getOnItemLongClickListener().onItemLongClick(words, words.getChildAt(0), 0, 0);
        confirm = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) confirm.findViewById(R.id.txtXoa)).getText().toString()
                .contains("obligate"));
        confirm.findViewById(R.id.yes).performClick();
        assertNull(Word.findById(4));
        // Once agree is gone, deadline is row 0 of the whole topic; it survives, so the delete
        // took row 0 of the filtered list, obligate.
        assertEquals("deadline", Word.findById(2).getWord());
    }

    @Test
    public void offlineTheExampleMeaningWaitsForInternet() {
        ConnectivityManager connectivity =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the word still shows, but the example meaning stays empty and an
        // alert dialog is raised.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        openTopic(2);
        shadowOf(words).performItemClick(0);
        assertEquals("appreciate", pane(R.id.tvWordds).getText().toString());
        assertEquals("", pane(R.id.tvExM).getText().toString());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
    }
}
