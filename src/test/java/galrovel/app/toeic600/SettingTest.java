/*
 * Opens Settings from the drawer and walks the reminder through a refused minute, a switch-on at
 * 7:30, a reopen while on, a switch-off and the back button. It checks the Common fields the
 * service reads (reMind, h and m), the toasts, and which of the on and off buttons shows.
 */
package galrovel.app.toeic600;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import helper.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J9: the reminder settings.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest extends AppTest {
    @Test
    public void reminderTurnsOnAtTheChosenTimeAndOff() {
        ListView drawer = MainActivity.mDrawerList;
        drawer.performItemClick(drawer.getChildAt(5), 5, 5);
        assertScreen(5, R.id.spHour);
        EditText minutes = view(activity, R.id.edMinus);

        // Text that is not a number is refused with the enternumber toast and leaves the reminder
        // off.
        minutes.setText("abc");
        view(activity, R.id.btnon).performClick();
        assertEquals(activity.getString(R.string.enternumber), ShadowToast.getTextOfLatestToast());
        assertFalse(Common.reMind);

        ((Spinner) view(activity, R.id.spHour)).setSelection(7);
        // idle() runs the spinner's queued selection, so the chosen hour is in place before the on
        // button is pressed.
        idle();
        minutes.setText("30");
        view(activity, R.id.btnon).performClick();
        assertTrue(Common.reMind);
        assertEquals(7, Common.h);
        assertEquals(30, Common.m);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("7h-30phút"));
        // While the reminder is on, only the off button shows and the minute field is locked.
        assertEquals(View.VISIBLE, view(activity, R.id.btnoff).getVisibility());
        assertEquals(View.INVISIBLE, view(activity, R.id.btnon).getVisibility());
        assertFalse(minutes.isEnabled());

        // Opened again while on, the screen shows the saved hour and keeps it.
        drawer.performItemClick(drawer.getChildAt(1), 1, 1);
        drawer.performItemClick(drawer.getChildAt(5), 5, 5);
        assertScreen(5, R.id.spHour);
        assertEquals(7, ((Spinner) view(activity, R.id.spHour)).getSelectedItemPosition());
        assertEquals(7, Common.h);

        view(activity, R.id.btnoff).performClick();
        assertFalse(Common.reMind);
        assertEquals(activity.getString(R.string.offremind), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, view(activity, R.id.btnon).getVisibility());

        // btnback leaves Settings for the home screen, with its drawer row checked.
        view(activity, R.id.btnback).performClick();
        assertScreen(1, R.id.btchude);
    }
}
