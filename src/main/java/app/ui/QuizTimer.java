/*
 * Counts one question's time down on behalf of QuizActivity.
 */
package app.ui;

import android.os.CountDownTimer;

import com.zenvelor.multiplicationtables.QuizActivity;
import com.zenvelor.multiplicationtables.R;

/**
 * A quiz question's countdown. Each tick shows the whole seconds left in headerText, and its end
 * scores the question as wrong.
 */
public final class QuizTimer extends CountDownTimer {
    public final QuizActivity activity;

    public QuizTimer(QuizActivity activity, long millis) {
        // The interval of 1000 ms gives one header refresh per second.
        super(millis, 1000);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Rounds up, since ticks arrive a little under whole seconds: 5999 ms shows 6, 5000 shows
        // 5, and 1 shows 1.
        int seconds = (int) ((millisUntilFinished + 999) / 1000);
        activity.headerText.setText(activity.getString(R.string.seconds_left, seconds));
    }

    @Override
    public final void onFinish() {
        activity.scoreQuestion(false);
    }
}
