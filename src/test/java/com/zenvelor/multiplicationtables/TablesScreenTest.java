/*
 * Robolectric tests of the multiplication-table screen. The counter shows the current table and
 * the rows view lists its twelve products. The picker, the plus and minus buttons and a number
 * dialog change the table within 1 to 100; the dialog opens when the counter is tapped. A fresh
 * MainActivity is set up before each test. The helpers open the dialog, type into the activity's
 * editText, press a button and then idle the main looper, so that work queued on the main thread
 * has run before the assertions. The last test checks the start-test intent and the ad button that
 * appears once loading has run.
 */
package com.zenvelor.multiplicationtables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TablesScreenTest {
    /**
     * Recreated by openTablesScreen before every test, so state such as currentTable never carries
     * over from one test to the next.
     */
    private MainActivity main;
    private TextView counter;

    @Before
    public void openTablesScreen() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        counter = main.findViewById(R.id.tableCounter);
    }

    /**
     * The whole text of the rows view: one product per line, with lines joined by "\n".
     */
    private String rows() {
        return ((TextView) main.findViewById(R.id.tableRows)).getText().toString();
    }

    @Test
    public void showsTheRowsOfTheChosenTable() {
        // A new screen starts on table 1, and its twelve lines run from 1 × 1 to 1 × 12.
        assertEquals("1", counter.getText().toString());
        String[] rows = rows().split("\n");
        assertEquals(12, rows.length);
        assertEquals("1 × 1 = 1", rows[0]);
        assertEquals("1 × 12 = 12", rows[11]);

        GridLayout picker = main.findViewById(R.id.tablePicker);
        // Child index 6 is the seventh picker button. After the tap the counter must read 7 and
        // the last row must be 7 × 12 = 84.
        picker.getChildAt(6).performClick();
        assertEquals("7", counter.getText().toString());
        assertTrue(rows().endsWith("7 × 12 = 84"));
    }

    @Test
    public void plusAndMinusStayWithinOneToHundred() {
        // Minus at 1 leaves the counter at 1, the lower bound; plus then gives 2, and the rows
        // follow with 2 × 1 = 2 first.
        main.findViewById(R.id.minusButton).performClick();
        assertEquals("1", counter.getText().toString());
        main.findViewById(R.id.plusButton).performClick();
        assertEquals("2", counter.getText().toString());
        assertTrue(rows().startsWith("2 × 1 = 2\n"));

        // The dialog jumps straight to the upper bound. Plus at 100 stays at 100, minus gives 99,
        // and currentTable must hold 99 too.
        submitTable("100");
        main.findViewById(R.id.plusButton).performClick();
        assertEquals("100", counter.getText().toString());
        main.findViewById(R.id.minusButton).performClick();
        assertEquals("99", counter.getText().toString());
        assertEquals(99, main.currentTable);
    }

    @Test
    public void numberDialogAcceptsOnlyTablesOneToHundred() {
        submitTable("45");
        assertEquals("45", counter.getText().toString());
        assertTrue(rows().endsWith("45 × 12 = 540"));

        // Empty input leaves the table unchanged at 45.
        submitTable("");
        assertEquals("45", counter.getText().toString());

        // 150 is a whole number but out of range, so the range toast shows. Below, "4x" fails as a
        // number, so the not-whole-number toast shows. Neither input moves the table off 45.
        submitTable("150");
        assertEquals(main.getString(R.string.table_range), ShadowToast.getTextOfLatestToast());
        assertEquals("45", counter.getText().toString());

        submitTable("4x");
        assertEquals(main.getString(R.string.not_whole_number), ShadowToast.getTextOfLatestToast());
        assertEquals(45, main.currentTable);

        // The dialog is opened with 7 typed and then cancelled with the negative button, so the
        // typed value must be dropped.
        AlertDialog dialog = typeTable("7");
        AtomicBoolean cancelled = new AtomicBoolean();
        // The listener is attached after the dialog is shown, so it observes only this dismissal.
        dialog.setOnCancelListener(d -> cancelled.set(true));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets the cancel callback run before the flag is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled.get());
        assertEquals("45", counter.getText().toString());
    }

    /**
     * Types the text, presses the positive button and idles the main looper so the result is
     * applied before the caller asserts.
     */
    private void submitTable(String text) {
        typeTable(text).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Tapping the counter opens the dialog, and the latest AlertDialog is taken to be that one.
     * The text goes into the activity's editText field, which the positive button is expected to
     * read.
     */
    private AlertDialog typeTable(String text) {
        counter.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        main.editText.setText(text);
        return dialog;
    }

    @Test
    public void startsTheTestAndThenOffersTheLoadedAd() {
        // Plus first sets table 2, so ntabla must be 2 rather than the starting 1. The fallback
        // value of 0 makes a missing extra fail as well.
        main.findViewById(R.id.plusButton).performClick();
        main.findViewById(R.id.startTestButton).performClick();
        Intent test = shadowOf(main).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), test.getComponent().getClassName());
        assertEquals(2, test.getIntExtra("ntabla", 0));

        View adButton = main.findViewById(R.id.adButton);
        // The ad button is hidden right after the start. Only after the looper idles must adLoader
        // be set, loadingFlag be true and the button be visible.
        assertEquals(View.GONE, adButton.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.adLoader);
        assertTrue(main.loadingFlag);
        assertEquals(View.VISIBLE, adButton.getVisibility());

        // Tapping the button hides it again and clears adLoader.
        adButton.performClick();
        assertEquals(View.GONE, adButton.getVisibility());
        assertNull(main.adLoader);
    }
}
