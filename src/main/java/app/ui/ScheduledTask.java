/*
 * Runs between questions or after layout on TestActivity, doing either the question step or the
 * banner setup, as chosen by action.
 */
package app.ui;

import android.util.DisplayMetrics;
import android.widget.Button;

import ads.AdController;
import ads.BannerSize;
import ads.ConsentRequest;
import com.zenvelor.multiplicationtables.R;
import com.zenvelor.multiplicationtables.TestActivity;
import config.ConsentConfig;

/**
 * TestActivity's posted steps. Action 0 is nextQuestionTask, run after each answer: it readies the
 * answer buttons, then ends the test past question 12 or asks the next question. Any other value
 * puts the banner into contentFrame.
 */
public final class ScheduledTask implements Runnable {
    public final int action;
    public final TestActivity activity;

    public ScheduledTask(TestActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        TestActivity activity = this.activity;
        switch (action) {
            case 0: {
                // Undoes the previous answer's state: animations stop and the buttons take taps
                // again.
                for (Button button : new Button[]{activity.answerButton1, activity.answerButton2, activity.answerButton4}) {
                    button.clearAnimation();
                    button.setEnabled(true);
                }
                // The keypad answer starts empty for each question.
                activity.answerButton4.setText("");
                activity.applyThemeColors();
                // Questions 1 to 12 are asked; once questionNumber passes 12 the test ends instead
                // of asking a thirteenth.
                if (activity.questionNumber > 12) {
                    // The stored interstitial's AdCallback type 3 opens the results when it closes.
                    if (activity.adHelper != null) {
                        activity.adHelper.show(activity);
                    } else {
                        // With no stored interstitial, the results open at once.
                        activity.openResultActivity();
                    }
                    return;
                }
                activity.nextQuestion();
                activity.counterText.setText(activity.getString(R.string.counter_text, activity.questionNumber));
                return;
            }
            default: {
                AdController banner = new AdController(activity);
                activity.adManager = banner;
                banner.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));
                // Old views are removed first, so running this again leaves a single banner.
                activity.contentFrame.removeAllViews();
                activity.contentFrame.addView(banner);
                DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
                // The width is turned from pixels to density-independent units: 1080 px at density
                // 2.75 gives 392.
                banner.setAdSize(BannerSize.forWidth(activity, (int) (metrics.widthPixels / metrics.density)));
                // The load is sent last, once the unit id and size are set.
                banner.load(new ConsentRequest(new ConsentConfig(5)));
                return;
            }
        }
    }
}
