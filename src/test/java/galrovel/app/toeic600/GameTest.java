/*
 * Plays the word game from the home screen's game button: it reads the first question, gives a
 * wrong answer and then a right one with case and spaces changed, and checks which sound plays
 * each time. It then answers the remaining questions and expects the counter to go back to
 * question one after the last.
 */
package galrovel.app.toeic600;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.SoundPool;
import android.widget.EditText;
import android.widget.TextView;

import helper.GameSound;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;

/**
 * J11: the word game on table tblbatchu.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest extends AppTest {
    private GameActivity game;

    private void answer(String text) {
        ((EditText) view(game, R.id.edAnswer)).setText(text);
        view(game, R.id.btnCheck).performClick();
    }

    private String shown(int id) {
        return ((TextView) view(game, id)).getText().toString();
    }

    @Test
    public void answersAreCheckedWithTheirSoundAndTheGameWrapsAround() throws Exception {
        activity.findViewById(R.id.btngame).performClick();
        game = launch(GameActivity.class, shadowOf(activity).getNextStartedActivity()).get();
        // The sound pool is a private field of GameSound, read by reflection so its shadow can
        // report which sounds were played.
        Field pool = GameSound.class.getDeclaredField("msoundpool");
        pool.setAccessible(true);
        ShadowSoundPool sounds = shadowOf((SoundPool) pool.get(game.gameSound));
        assertEquals("Câu 1", shown(R.id.tvNumber));
        assertEquals("cuộc họp", shown(R.id.tvMean));
        assertEquals("(n)", shown(R.id.tvType));
        assertEquals("/ˈmiːtɪŋ/", shown(R.id.tvSpell));

        // "meting" is not the word, so the counter stays at 1 and only the wrong-answer sound has
        // played.
        answer("meting");
        assertTrue(sounds.wasResourcePlayed(R.raw.sai));
        assertFalse(sounds.wasResourcePlayed(R.raw.chucmung));
        assertEquals("Câu 1", shown(R.id.tvNumber));

        answer("  Meeting ");
        assertTrue(sounds.wasResourcePlayed(R.raw.chucmung));
        assertEquals("Câu 2", shown(R.id.tvNumber));
        assertEquals("tiền lương", shown(R.id.tvMean));

        // With questions 2 to 6 answered correctly, the lookup of id 7 finds no row and
        // showQuestion restarts at 1, so no question has id 7.
        for (String word : new String[]{"salary", "travel", "order", "quick", "receipt"}) {
            answer(word);
        }
        assertEquals("Câu 1", shown(R.id.tvNumber));
        assertEquals("cuộc họp", shown(R.id.tvMean));
    }
}
