/*
 * Drives the word-type screens of the activity AppTest prepares: first the list behind bttype,
 * then TypeDetailActivity launched with the tapped position as the int extra id. The second test
 * steps through the words of the type at position 1, checks the like toast and how each engine is
 * replaced, relaunches to see the position kept in Common.idHos2, and then deletes, adds and
 * searches. Deletes and adds persist through WordType, so later ids and counts depend on earlier
 * steps.
 */
package galrovel.app.toeic600;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import data.WordType;

import helper.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/**
 * J6 and J7: the word types, and the words of a type.
 */
@RunWith(RobolectricTestRunner.class)
public class TypeTest extends AppTest {
    @Test
    public void typeListOpensTheTappedType() {
        activity.findViewById(R.id.bttype).performClick();
        idle();
        // The type list reuses the lvtheme list that the topic list also uses.
        ListView types = view(activity, R.id.lvtheme);
        assertEquals(4, types.getAdapter().getCount());
        for (int i = 0; i < 4; i++) {
            // Rows come in the order of Common.arrType and compare equal to its entries.
            assertEquals(Common.arrType[i], types.getItemAtPosition(i));
        }
        shadowOf(types).performItemClick(3);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(TypeDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(3, opened.getIntExtra("id", -1));
    }

    @Test
    public void wordsOfATypeStepDeleteAddAndKeepThePosition() {
        ActivityController<TypeDetailActivity> controller =
                launch(TypeDetailActivity.class, new Intent().putExtra("id", 1));
        TypeDetailActivity type = controller.get();
        ListView words = view(type, R.id.lvWordd);
        assertEquals("Động Từ", ((TextView) type.getActionBar().getCustomView()).getText());
        assertEquals(3, words.getAdapter().getCount());

        shadowOf(words).performItemClick(1);
        assertEquals("deliver", ((TextView) view(type, R.id.tvWordds)).getText().toString());
        assertEquals("giao hàng", ((TextView) view(type, R.id.tvMeands)).getText().toString());
        view(type, R.id.imgnext).performClick();
        assertEquals("reserve", ((TextView) view(type, R.id.tvWordds)).getText().toString());
        // reserve is the last of the three words, so next is hidden there.
        assertEquals(View.INVISIBLE, view(type, R.id.imgnext).getVisibility());
        view(type, R.id.imgback).performClick();
        assertEquals("deliver", ((TextView) view(type, R.id.tvWordds)).getText().toString());
        view(type, R.id.imglike).performClick();
        // In a type, like raises a toast whose text holds chủ đề; nothing here checks Word_Love.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("chủ đề"));

        // A resume, a speed switch and the destroy each shut the previous engine down.
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        controller.pause().resume();
        assertTrue(shadowOf(engine).isShutdown());
        // The newest instance is fetched again after each step, since each shut engine is followed
        // by a new one.
        engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        view(type, R.id.rdSlow).performClick();
        assertTrue(shadowOf(engine).isShutdown());
        engine = ShadowTextToSpeech.getLastTextToSpeechInstance();

        // Leaving on the second word keeps that position for this type.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(engine).isShutdown());
        TypeDetailActivity again =
                launch(TypeDetailActivity.class, new Intent().putExtra("id", 1)).get();
        words = view(again, R.id.lvWordd);
        // Seen as a scroll only in a list longer than the screen.
        assertEquals(1, Common.idHos2[1]);

        words.getOnItemLongClickListener().onItemLongClick(words, words.getChildAt(0), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals(2, words.getAdapter().getCount());
        // Row 0 of this type is id 4, while deliver is id 5.
        assertNull(WordType.findById(4));

        view(again, R.id.btnAdd).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.txtTu)).setText("approve");
        ((EditText) add.findViewById(R.id.txtNghia)).setText("phê duyệt");
        add.findViewById(R.id.btnThem).performClick();
        assertEquals(3, words.getAdapter().getCount());
        // The added word goes in last, at position 2.
        assertEquals("approve", ((WordType) words.getItemAtPosition(2)).getWord());

        // From a filtered list: the opened word steps through the whole type, and the
        // long-pressed word is the one deleted.
        ((EditText) view(again, R.id.search)).setText("r");
        idle();
        shadowOf(words).performItemClick(0);
        view(again, R.id.imgnext).performClick();
        // Row 0 of the filtered list is reserve, id 6 as the delete below shows, and next gives
        // approve, the word after it in the whole type.
        assertEquals("approve", ((TextView) view(again, R.id.tvWordds)).getText().toString());
        view(again, R.id.imgbackTheme).performClick();
        words.getOnItemLongClickListener().onItemLongClick(words, words.getChildAt(0), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertNull(WordType.findById(6));
        assertEquals("deliver", WordType.findById(5).getWord());

        // With one word left, no step is offered from it.
        words.getOnItemLongClickListener().onItemLongClick(words, words.getChildAt(0), 0, 0);
        // This delete leaves one word: three at the start, less id 4, plus approve, less reserve,
        // less this row.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        shadowOf(words).performItemClick(0);
        assertEquals(View.INVISIBLE, view(again, R.id.imgback).getVisibility());
    }
}
