/*
 * Robolectric test of a whole twelve-question test of table 7. Each question shows 7 × factor and
 * is answered either by tapping one of two options or by typing on a keypad; the second question
 * is answered wrongly. The test checks the feedback for a wrong answer and that each factor
 * appears exactly once. It then checks that pressing back after the last question shows the ad and
 * opens the results, with the scores and a coloured log. The answer helper reads the activity's
 * fields to find the mode and the expected value, and the main looper is advanced by hand past
 * each delay.
 */
package com.zenvelor.multiplicationtables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.VibratorManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TestScreenTest {
    @Test
    public void wholeTestOfTableSevenEndsOnItsResults() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The ntabla extra chooses table 7, and Host.start returns the activity it started.
        TestActivity test = (TestActivity) Host.start(new Intent(context, TestActivity.class).putExtra("ntabla", 7));
        assertNotNull(test.adHelper);
        assertNotNull(test.adManager);
        assertEquals(test.getString(R.string.counter_text, 1), test.counterText.getText().toString());

        // The keypad: digits append, the delete key drops the last one, an empty answer is ignored.
        test.digitButton4.performClick();
        test.digitButton1.performClick();
        // In the keys array of answer, digitButton4 stands at index 0 and digitButton1 at index 1,
        // so these two taps make the answer field read 01.
        assertEquals("01", test.answerButton4.getText().toString());
        // Two presses of answerButton3 remove both digits. The answerButton4 press then submits an
        // empty answer, and the question number must stay at 1.
        test.answerButton3.performClick();
        test.answerButton3.performClick();
        test.answerButton4.performClick();
        assertEquals(1, test.questionNumber);

        // Collects the factors seen; twelve distinct values over twelve questions show that no
        // factor repeats.
        Set<Integer> factors = new HashSet<>();
        for (int question = 1; question <= 12; question++) {
            factors.add(test.factor);
            assertEquals("7 × " + test.factor + " = ?", test.questionText.getText().toString());
            // Only question 2 gets a wrong answer, which yields the 11 correct and 1 wrong counted
            // in the results.
            Button answered = answer(test, question != 2);
            if (question == 2) {
                // After a wrong answer the pressed button's background must be red, and the
                // default vibrator must have run for 60 ms.
                assertEquals(Color.RED, ((GradientDrawable) answered.getBackground()).getColor().getDefaultColor());
                VibratorManager vibrators = (VibratorManager) test.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
                assertEquals(60, shadowOf(vibrators.getDefaultVibrator()).getMilliseconds());
            }
            if (question < 12) {
                // 2000 ms of looper time passes the pause before the next question. The button
                // must then be enabled again and the counter must show question + 1. After
                // question 12 the counter shows the finish text instead.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
                assertTrue(answered.isEnabled());
                assertEquals(test.getString(R.string.counter_text, question + 1), test.counterText.getText().toString());
            }
        }
        assertEquals(12, factors.size());
        assertEquals(test.getString(R.string.finish), test.counterText.getText().toString());

        // Back does not finish the activity at once: 1500 ms of looper time must pass before the
        // ad is shown and the results open.
        test.onBackPressed();
        assertFalse(test.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // The stored interstitial was shown and closed; AdCallback 3 then opened the results.
        assertNull(test.adHelper);
        assertTrue(test.isFinishing());

        Intent results = shadowOf(test).getNextStartedActivity();
        assertEquals(ResultadoActivity.class.getName(), results.getComponent().getClassName());
        // Expected extras: tipodejuego 1, numerotabla 7, pucorrecto 11 and puincorrecto 1. Because
        // the fallback value is 0, a missing extra fails.
        assertEquals(1, results.getIntExtra("tipodejuego", 0));
        assertEquals(7, results.getIntExtra("numerotabla", 0));
        assertEquals(11, results.getIntExtra("pucorrecto", 0));
        assertEquals(1, results.getIntExtra("puincorrecto", 0));
        Spanned log = (Spanned) results.getCharSequenceExtra("resultadofinal");
        // Three coloured lines an answer; only the wrong answer's own line is red.
        ForegroundColorSpan[] spans = log.getSpans(0, log.length(), ForegroundColorSpan.class);
        // 12 answers × 3 spans gives 36. The loop below counts the red spans, and there must be
        // exactly 1.
        assertEquals(36, spans.length);
        int red = 0;
        for (ForegroundColorSpan span : spans) {
            red += span.getForegroundColor() == Color.RED ? 1 : 0;
        }
        assertEquals(1, red);
    }

    /** Answers in the mode the question shows: a tap on an option, or the answer typed on the keypad. */
    private static Button answer(TestActivity test, boolean right) {
        String expected = String.valueOf(test.expectedAnswer);
        // A visible pairRow means two-option mode. One option must equal the expected answer and
        // the other must be off by exactly one; for example, 21 must sit beside 20 or 22.
        if (test.pairRow.getVisibility() == View.VISIBLE) {
            String first = test.answerButton1.getText().toString();
            String second = test.answerButton2.getText().toString();
            String other = first.equals(expected) ? second : first;
            assertTrue(first.equals(expected) || second.equals(expected));
            assertEquals(1, Math.abs(Integer.parseInt(other) - test.expectedAnswer));
            // first.equals(expected) == right picks the matching option when right is true and the
            // other option when it is false.
            Button button = first.equals(expected) == right ? test.answerButton1 : test.answerButton2;
            button.performClick();
            // Once one option is chosen, answerButton1 must be disabled until the next question.
            assertFalse(test.answerButton1.isEnabled());
            return button;
        }
        // Keypad mode: the array is indexed by digit value, so keys[0] is digitButton4 and keys[9]
        // is digitButton10.
        Button[] keys = {test.digitButton4, test.digitButton1, test.digitButton2, test.digitButton3, test.digitButton5,
                test.digitButton6, test.digitButton7, test.digitButton8, test.digitButton9, test.digitButton10};
        // A wrong answer types the single digit 0. A right one types each digit of the expected
        // value; for example, 56 presses keys[5] and then keys[6].
        for (char digit : (right ? expected : "0").toCharArray()) {
            keys[digit - '0'].performClick();
        }
        // answerButton4 submits the typed answer. It is returned so the caller can check its
        // colour and whether it is enabled.
        test.answerButton4.performClick();
        return test.answerButton4;
    }
}
