/*
 * Lists the twelve products of one table and lets the user choose the table through a counter,
 * plus and minus keys and a grid of twelve buttons, each click going to a listener that holds this
 * activity.
 */
package com.zenvelor.multiplicationtables;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import app.ui.MainButtonListener;
import app.ui.TableSelectListener;
import com.google.android.gms.internal.ads.Pc;
import e.i_2;

/**
 * The tables screen: the rows of currentTable, the counter that chooses it and the button that
 * starts its test.
 */
public class MainActivity extends i_2 {
    /** The table shown when the screen opens. */
    public static int defaultValue = 1;

    public Pc adLoader;
    public boolean loadingFlag;
    public TextView underlinedButton1;
    public TextView underlinedButton2;
    public EditText editText;
    /**
     * Copied from defaultValue when the activity is built, so changing defaultValue affects only
     * screens created later.
     */
    public int currentTable = defaultValue;
    public boolean pendingFlag;
    public TextView tableRows;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        underlinedButton1 = findViewById(R.id.adButton);
        underlinedButton2 = findViewById(R.id.tableCounter);
        underlinedButton2.setText(String.valueOf(currentTable));
        pendingFlag = true;
        tableRows = findViewById(R.id.tableRows);

        // Each MainButtonListener tells its button apart by action, from 0 for adButton to 4 for
        // startTestButton.
        underlinedButton1.setOnClickListener(new MainButtonListener(this, 0));
        underlinedButton2.setOnClickListener(new MainButtonListener(this, 1));
        findViewById(R.id.plusButton).setOnClickListener(new MainButtonListener(this, 2));
        findViewById(R.id.minusButton).setOnClickListener(new MainButtonListener(this, 3));
        findViewById(R.id.startTestButton).setOnClickListener(new MainButtonListener(this, 4));

        GridLayout picker = findViewById(R.id.tablePicker);
        for (int table = 1; table <= 12; table++) {
            Button button = new Button(this);
            button.setText(String.valueOf(table));
            // Each grid button hands its own number, 1 to 12, to TableSelectListener.
            button.setOnClickListener(new TableSelectListener(this, table));
            picker.addView(button);
        }
        // Runs after tableRows is found, since populateTables writes into it.
        populateTables();
    }

    public final void populateTables() {
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            // For table 7 and i 3 this appends 7 × 3 = 21; no newline follows the twelfth row.
            rows.append(String.format("%d × %d = %d", currentTable, i, currentTable * i));
            if (i < 12) {
                rows.append('\n');
            }
        }
        tableRows.setText(rows);
    }
}
