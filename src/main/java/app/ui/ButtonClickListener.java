/*
 * Hands the typed answer to TestActivity for checking when the submit key is tapped.
 */
package app.ui;

import android.view.View;
import android.widget.Button;

import com.zenvelor.multiplicationtables.TestActivity;

/**
 * Submits the answer typed on TestActivity's keypad through verificarespuestaboton. An empty
 * answer is ignored.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int action;
    public final TestActivity activity;

    public ButtonClickListener(TestActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Button answer = activity.answerButton4;
        // Checking length first means verificarespuestaboton always receives at least one digit.
        if (answer.length() > 0) {
            activity.verificarespuestaboton(answer);
        }
    }
}
