/*
 * Dialog button listener whose action chooses the target type and the behavior. Action 0 validates
 * the table number typed into the main activity's dialog. Action 1 stores the clicked index into
 * an AtomicInteger, and action 2 runs a PendingAction. Any other action opens a fixed help page
 * through the holder's context.
 */
package app.ui;

import support.ContextHolder;
import support.PendingAction;
import support.UriOpener;

import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvelor.multiplicationtables.MainActivity;
import com.zenvelor.multiplicationtables.R;

import java.util.concurrent.atomic.AtomicInteger;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;

    public DialogClickListener(Object object, int action) {
        this.action = action;
        this.target = object;
    }

    @Override
    public final void onClick(DialogInterface v, int which) {
        switch (action) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                String str = activity.editText.getText().toString();
                // Empty input leaves the table unchanged, since writing back the counter's own
                // text changes nothing.
                if (TextUtils.isEmpty(str)) {
                    TextView counter = activity.underlinedButton2;
                    String previousValue = counter.getText().toString();
                    counter.setText(previousValue);
                } else {
                    if (TextUtils.isDigitsOnly(str)) {
                        int n;
                        // isDigitsOnly accepts strings too long for an int, so a string such as
                        // "99999999999" parses to n = 0 here and reaches the range toast.
                        try {
                            n = Integer.parseInt(str);
                        }
                        catch (NumberFormatException e) {
                            // Too many digits for an int: out of range, like any larger number.
                            n = 0;
                        }
                        // The accepted range is 1 to 100 inclusive, the same limits the increment
                        // and decrement buttons keep. Both "0" and "101" produce the range toast.
                        if ((n > 0) && (n <= 100)) {
                            TextView counter = activity.underlinedButton2;
                            counter.setText(str);
                            String table = counter.getText().toString();
                            // The counter was just set to a digits-only value from 1 to 100. If
                            // the parse fails anyway, the catch shows the whole-number toast and
                            // resets the counter to 13.
                            try {
                                n = Integer.parseInt(table);
                                activity.currentTable = n;
                                activity.populateTables();
                            }
                            catch (NumberFormatException e) {
                                String message = activity.getString(R.string.not_whole_number);
                                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                                activity.underlinedButton2.setText("13");
                            }
                        } else {
                            String message = activity.getString(R.string.table_range);
                            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();

                            // Out-of-range input leaves currentTable and the counter text as they
                            // were.
                            TextView counter = activity.underlinedButton2;
                            str = counter.getText().toString();
                            counter.setText(str);
                        }
                    } else {
                        // Non-digit input such as "-5" or "3.5" is rejected without touching the
                        // counter or currentTable.
                        String message = activity.getString(R.string.not_whole_number);
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            case 1: {
                // which is the clicked item's index, or a negative DialogInterface button
                // constant. It is stored for code that reads the AtomicInteger after the dialog
                // closes.
                AtomicInteger atomicInteger = (AtomicInteger) target;
                atomicInteger.set(which);
                return;
            }
            case 2: {
                PendingAction state = (PendingAction) target;
                state.perform();
                return;
            }
            default: {
                ContextHolder holder = (ContextHolder) target;
                // The fixed help address is opened through UriOpener, using the context held by
                // the holder.
                Uri uri = Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push");

                UriOpener.open(holder.context, uri);
                return;
            }
        }
    }
}
