/*
 * Plays a whole quiz through Host with one wrong tap and one timeout among ten questions, then
 * checks what QuizActivity hands to ResultadoActivity.
 */
package com.zenvelor.multiplicationtables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuizScreenTest {
    @Test
    public void tenTimedQuestionsEndOnTheResults() throws Exception {
        QuizActivity quiz = (QuizActivity) Host.start(new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class));
        // In the test environment the type 0 ActivityCallback has stored an ad, and the banner
        // task has put adController into adContainer.
        assertNotNull(quiz.adHelper);
        assertEquals(quiz.adController, quiz.adContainer.getChildAt(0));

        for (int question = 1; question <= 10; question++) {
            assertEquals(quiz.getString(R.string.question_number, question), quiz.roundText.getText().toString());
            assertEquals(quiz.getString(R.string.seconds_left, 6), quiz.headerText.getText().toString());
            // The factors are read back from the question text, so 7 × 8 = ? gives 56.
            String[] factors = quiz.questionText.getText().toString().replace(" = ?", "").split(" × ");
            String expected = String.valueOf(Integer.parseInt(factors[0]) * Integer.parseInt(factors[1]));
            List<Button> options = Arrays.asList(quiz.optionButton1, quiz.optionButton2, quiz.optionButton3);
            HashSet<String> texts = new HashSet<>();
            Button right = null;
            Button wrong = null;
            for (Button option : options) {
                texts.add(option.getText().toString());
                if (option.getText().toString().equals(expected)) {
                    right = option;
                } else {
                    wrong = option;
                }
            }
            // Three different texts prove the options are distinct, and one of them must be the
            // product.
            assertEquals(3, texts.size());
            assertNotNull(right);

            if (question == 3) {
                // Two seconds in, 4000 ms remain and the header shows 4; four more seconds end the
                // timer and score the question wrong.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                assertEquals(quiz.getString(R.string.seconds_left, 4), quiz.headerText.getText().toString());
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            } else {
                (question == 2 ? wrong : right).performClick();
            }
            // The number rises at once, before the one-second pause.
            assertEquals(question + 1, quiz.questionNumber);
            // One second runs the posted nextQuestionTask.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }

        // The stored interstitial was shown and closed; AdCallback 1 then opened the results.
        assertNull(quiz.adHelper);
        assertTrue(quiz.isFinishing());
        Intent results = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ResultadoActivity.class.getName(), results.getComponent().getClassName());
        assertEquals(2, results.getIntExtra("tipodejuego", 0));
        // Eight right taps, plus one wrong tap and one timeout, give 8 and 2.
        assertEquals(8, results.getIntExtra("pucorrecto", 0));
        assertEquals(2, results.getIntExtra("puincorrecto", 0));
    }
}
