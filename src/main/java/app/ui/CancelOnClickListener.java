/*
 * Dialog button listener that cancels the dialog when built with action 0 and ignores the click
 * for any other action. MainButtonListener uses it as the cancel button of the table dialog.
 */
package app.ui;

import android.content.DialogInterface;

public final class CancelOnClickListener implements DialogInterface.OnClickListener {
    public final int action;

    public CancelOnClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (action) {
            case 0:
                dialogInterface.cancel();
                return;
        }
    }
}
