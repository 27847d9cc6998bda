/*
 * Runnable that drives two quiz screen steps, chosen by action. Action 0 either ends the quiz once
 * questionNumber passes 10, or prepares the next question. Ending shows the held form if there is
 * one and otherwise opens results. Preparing fades in the question and option views, generates the
 * question, re-enables the option buttons and starts a 6-second countdown. Any other action builds
 * a banner ad view, sizes it to the container width in density-independent units, and starts
 * loading it.
 */
package app.ui;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import ads.AdController;
import ads.BannerSize;
import ads.ConsentRequest;
import com.zenvelor.multiplicationtables.QuizActivity;
import com.zenvelor.multiplicationtables.R;
import config.ConsentConfig;
import fullscreen.ConsentForm;

import java.util.ArrayList;

public final class QuizSetupTask implements Runnable {
    public final int action;
    public final QuizActivity activity;

    public QuizSetupTask(QuizActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        QuizActivity activity = this.activity;
        int action = this.action;
        switch (action) {
            case 0: {
                int questionsAnsweredNumber = activity.questionNumber;
                int questionsAnsweredNumberMax = 10;
                // Only a value above 10 ends the quiz: 11 ends it, while 10 still sets up a
                // question.
                if (questionsAnsweredNumber > questionsAnsweredNumberMax) {
                    ConsentForm consentForm = activity.adHelper;
                    // With no form held, results open at once instead of waiting for an ad.
                    if (consentForm != null) {
                        consentForm.show(activity);
                    }else {
                        activity.openResults();
                    }
                    return;
                }else {
                    ArrayList<View> views = new ArrayList<>();
                    views.add(activity.findViewById(R.id.quizQuestion));
                    views.add(activity.findViewById(R.id.optionButton1));
                    views.add(activity.findViewById(R.id.optionButton2));
                    views.add(activity.findViewById(R.id.optionButton3));

                    // All alphas are zeroed before any animation starts, so the four views fade in
                    // together over 500 ms.
                    for (View view : views) {
                        view.setAlpha(0.0F);
                    }

                    for (View view : views) {
                        ViewPropertyAnimator animator2 = view.animate();
                        animator2.alpha(1.0F);
                        animator2.setDuration(500);
                        animator2.start();
                    }

                    // The question is generated after the fade has been scheduled. The views
                    // become visible as the new content is filled in.
                    activity.generateQuestion();
                    activity.applyWindowStyle();

                    View[] buttons = {activity.optionButton1, activity.optionButton2, activity.optionButton3};
                    for (View button : buttons) {
                        button.setEnabled(true);
                    }

                    activity.timeLimitMillis = 6000;
                    // Whole seconds modulo 60: 6000 ms gives 6, the value shown in the
                    // seconds-left header before the timer's first tick.
                    int timeLimitInt = (int) (activity.timeLimitMillis / 1000 % 60);
                    String timeLimitStr = activity.getString(R.string.seconds_left, timeLimitInt);
                    activity.headerText.setText(timeLimitStr);

                    // The running timer is stored on the activity, replacing whatever timer the
                    // field held before.
                    activity.countDownTimer = new QuizTimer(activity, activity.timeLimitMillis).start();

                    // The header shows the current questionNumber, the same value that the
                    // end-of-quiz check reads above.
                    String questionNumberStr = activity.getString(R.string.question_number, activity.questionNumber);
                    activity.roundText.setText(questionNumberStr);
                }
                return;
            }
            default: {
                AdController adController = new AdController(activity);
                // A new ad view is created and stored on every run of this branch.
                activity.adController = adController;

                String adUnitId = activity.getString(R.string.banner_ad_unit_id);
                activity.adController.setAdUnitId(adUnitId);

                ViewGroup layout = activity.adContainer;
                // The container is emptied first, so repeated runs leave only one ad view in it.
                layout.removeAllViews();

                AdController adController2 = activity.adController;
                layout.addView(adController2);

                Display display = activity.getWindowManager().getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);

                float density = metrics.density;
                float adWidthPixels = activity.adContainer.getWidth();
                float widthPixels = metrics.widthPixels;
                // The container width is 0 before layout. In that case the full screen width in
                // pixels is used instead.
                if (adWidthPixels == 0.0) {
                    adWidthPixels = widthPixels;
                }

                // Pixels divided by density give dp, truncated: 1080 px at density 2.75 gives 392.
                int adWidth = (int)(adWidthPixels/density);
                BannerSize adSize = BannerSize.forWidth(activity, adWidth);
                activity.adController.setAdSize(adSize);

                // This is the same ConsentConfig kind 5 request that MainButtonListener uses for
                // the interstitial load.
                ConsentConfig params2 = (new ConsentConfig(5));
                ConsentRequest request = new ConsentRequest(params2);
                activity.adController.load(request);
                return;
            }
        }
    }
}
