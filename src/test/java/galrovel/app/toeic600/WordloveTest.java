/*
 * Checks the saved-words screen, which runs inside the main activity: its views are read from
 * activity and its lifecycle is driven by the main controller from AppTest. Two Word rows are
 * copied into Word_Love first. Each delete goes through the same yes dialog and is checked against
 * Word_Love's count, and an empty list leads only to the list_empt toast.
 */
package galrovel.app.toeic600;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import data.Word;
import data.Word_Love;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/**
 * J8: the saved words.
 */
@RunWith(RobolectricTestRunner.class)
public class WordloveTest extends AppTest {
    private String shownWord() {
        return ((TextView) view(activity, R.id.tvWordss)).getText().toString();
    }

    private void confirmDelete() {
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        idle();
    }

    @Test
    public void savedWordsStepSpeakAndDelete() {
        // Word ids 1 and 6 are agree and attract, which the list shows in that order.
        Word_Love.inSert(Word.findById(1));
        Word_Love.inSert(Word.findById(6));
        activity.findViewById(R.id.btdaluu).performClick();
        idle();
        ListView saved = view(activity, R.id.lvSave);
        assertEquals(2, saved.getAdapter().getCount());
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Pause and resume replace the engine on this screen too.
        main.pause().resume();
        assertTrue(shadowOf(engine).isShutdown());

        shadowOf(saved).performItemClick(0);
        assertEquals("agree", shownWord());
        assertEquals("đồng ý", ((TextView) view(activity, R.id.tvMeanss)).getText().toString());
        assertEquals("/əˈɡriː/", ((TextView) view(activity, R.id.tvSpells)).getText().toString());
        view(activity, R.id.imgnexts).performClick();
        assertEquals("attract", shownWord());
        assertEquals(View.INVISIBLE, view(activity, R.id.imgnexts).getVisibility());
        view(activity, R.id.imgbacks).performClick();
        assertEquals("agree", shownWord());
        engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        view(activity, R.id.rdSlow1).performClick();
        assertTrue(shadowOf(engine).isShutdown());
        view(activity, R.id.imgspeaks).performClick();
        assertEquals("agree",
                shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        view(activity, R.id.imglikes).performClick();
        // Removing the shown word moves the pane on to the next saved one, attract.
        confirmDelete();
        assertEquals(1, Word_Love.getAll().size());
        assertEquals("attract", shownWord());

        view(activity, R.id.imgbackThemes).performClick();
        assertEquals(1, saved.getAdapter().getCount());
        saved.getOnItemLongClickListener().onItemLongClick(saved, saved.getChildAt(0), 0, 0);
        confirmDelete();
        assertEquals(0, saved.getAdapter().getCount());
        assertEquals(0, Word_Love.getAll().size());

        engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        activity.onBackPressed();
        idle();
        // Leaving the saved screen with back shuts its engine down.
        assertTrue(shadowOf(engine).isShutdown());
        activity.findViewById(R.id.btdaluu).performClick();
        idle();
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.list_empt)));
    }
}
