package dialogs;

import android.app.AlertDialog;
import android.content.Context;

import alert.DialogParams;

/** Stand-in for AppCompat's AlertDialog.Builder: create() builds a platform AlertDialog from params. */
public final class DialogBuilder {
    public final DialogParams params = new DialogParams();
    private final Context context;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialog create() {
        // Only the view and two buttons carry over, unlike AppCompat's builder, which also applies
        // title, message and the other params.
        return new AlertDialog.Builder(context)
                .setView(params.view)
                .setPositiveButton(params.positiveText, params.positiveListener)
                .setNegativeButton(params.negativeText, params.negativeListener)
                .create();
    }
}
