/*
 * Fills four text views from the starting intent's extras; every extra has a default, so a missing
 * count shows 0.
 */
package com.zenvelor.multiplicationtables;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import e.i_2;

/**
 * Shows the outcome of a table test (tipodejuego 1) or a quiz (2): the scores and the coloured log.
 */
public class ResultadoActivity extends i_2 {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resultado);
        Intent intent = getIntent();
        TextView title = findViewById(R.id.resultTitle);
        // Only tipodejuego 1, or its absence, gives the table title with numerotabla; any other
        // value gives the quiz title.
        if (intent.getIntExtra("tipodejuego", 1) == 1) {
            title.setText(getString(R.string.result_table, intent.getIntExtra("numerotabla", 0)));
        } else {
            title.setText(R.string.result_quiz);
        }
        TextView correct = findViewById(R.id.resultCorrect);
        correct.setText(getString(R.string.result_correct, intent.getIntExtra("pucorrecto", 0)));
        TextView incorrect = findViewById(R.id.resultIncorrect);
        incorrect.setText(getString(R.string.result_incorrect, intent.getIntExtra("puincorrecto", 0)));
        TextView log = findViewById(R.id.resultLog);
        // Read as a CharSequence, so the log's coloured spans survive.
        log.setText(intent.getCharSequenceExtra("resultadofinal"));
    }
}
