/*
 * Edits the typed answer one key at a time; every keypad button shares the activity but carries
 * its own action.
 */
package app.ui;

import android.view.View;
import android.widget.Button;

import com.zenvelor.multiplicationtables.TestActivity;

/**
 * TestActivity's keypad, on the typed answer in answerButton4. Action 0 appends the tapped key's
 * digit; any other value deletes the last digit.
 */
public final class AnswerClickListener implements View.OnClickListener {
    public final int action;
    public final TestActivity activity;

    public AnswerClickListener(TestActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Button answer = activity.answerButton4;
        switch (action) {
            case 0: {
                // The tapped view must be a Button; its label is appended, so tapping 1 then 2
                // gives 12.
                answer.append(((Button) view).getText());
                return;
            }
            default: {
                CharSequence typed = answer.getText();
                // An empty answer is left alone, because subSequence(0, -1) would throw.
                if (typed.length() > 0) {
                    answer.setText(typed.subSequence(0, typed.length() - 1));
                }
                return;
            }
        }
    }
}
