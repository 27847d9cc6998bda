/*
 * Click listener bound to one fixed table number. It makes that table current and refreshes the
 * table list. Only while pendingFlag is set does it also write the number into the
 * underlinedButton2 counter.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.zenvelor.multiplicationtables.MainActivity;

public final class TableSelectListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int table;

    public TableSelectListener(MainActivity activity, int table) {
        this.activity = activity;
        this.table = table;
    }

    @Override
    public final void onClick(View view) {
        int table = this.table;
        MainActivity activity = this.activity;
        activity.currentTable = table;
        activity.populateTables();
        // Without pendingFlag the counter text is left unchanged, so it can differ from
        // currentTable until another writer updates it.
        if (activity.pendingFlag) {
            TextView counter = activity.underlinedButton2;
            int currentTable = activity.currentTable;
            String tableString = String.valueOf(currentTable);
            counter.setText(tableString);
        }
    }
}
