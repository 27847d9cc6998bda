package alert;

import android.content.DialogInterface;
import android.view.View;

/** Stand-in for AppCompat's AlertController.AlertParams: what DialogBuilder puts in the dialog. */
public final class DialogParams {
    public View view;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
}
