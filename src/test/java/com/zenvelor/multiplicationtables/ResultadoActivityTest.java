/*
 * Builds the extras a finished table test would send and checks each text view, the coloured log
 * and the quiz title variant.
 */
package com.zenvelor.multiplicationtables;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultadoActivityTest {
    @Test
    public void showsWhatATestSends() {
        // The log starts with a newline, so the appended line and its red span begin at index 1.
        SpannableStringBuilder log = new SpannableStringBuilder("\n");
        // appendColoredLine writes the label, a space, the value and a newline, as the expected
        // text below shows.
        TestActivity.appendColoredLine(log, "Your answer:", "55", Color.RED);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultadoActivity.class)
                .putExtra("tipodejuego", 1).putExtra("numerotabla", 7)
                .putExtra("pucorrecto", 11).putExtra("puincorrecto", 1).putExtra("resultadofinal", log);
        ResultadoActivity results = Robolectric.buildActivity(ResultadoActivity.class, intent).setup().get();

        assertEquals(results.getString(R.string.result_table, 7), text(results, R.id.resultTitle));
        assertEquals(results.getString(R.string.result_correct, 11), text(results, R.id.resultCorrect));
        assertEquals(results.getString(R.string.result_incorrect, 1), text(results, R.id.resultIncorrect));
        Spanned shown = (Spanned) ((TextView) results.findViewById(R.id.resultLog)).getText();
        assertEquals("\nYour answer: 55\n", shown.toString());
        ForegroundColorSpan[] spans = shown.getSpans(0, shown.length(), ForegroundColorSpan.class);
        assertEquals(Color.RED, spans[0].getForegroundColor());
        assertEquals(1, shown.getSpanStart(spans[0]));

        // Copying the intent and changing only tipodejuego shows that the title alone switches to
        // the quiz form.
        Intent quiz = new Intent(intent).putExtra("tipodejuego", 2);
        ResultadoActivity quizResults = Robolectric.buildActivity(ResultadoActivity.class, quiz).setup().get();
        assertEquals(results.getString(R.string.result_quiz), text(quizResults, R.id.resultTitle));
    }

    /**
     * Reads a text view's current text as a plain String.
     */
    private static String text(ResultadoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
