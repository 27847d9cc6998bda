package app.ui;

import android.os.CountDownTimer;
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
import java.util.Iterator;

/**
 * Quiz screen steps. Action 0 ends the quiz after ten questions or sets up the next one. Any other
 * value loads the banner.
 */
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
                // Ends only once questionNumber passes 10. For example, 10 still sets up a
                // question and 11 ends the quiz.
                if (questionsAnsweredNumber > questionsAnsweredNumberMax) {
                    ConsentForm consentForm = activity.adHelper;
                    if (consentForm != null) {
                        consentForm.show(activity);
                    }else {
                        // With no ad stored, results open at once.
                        activity.openResults();
                    }
                    return;
                }else {
                    ArrayList views = new ArrayList();
                    Object firstViewObj = activity.findViewById(R.id.quizQuestion);
                    views.add(firstViewObj);
                    Object secondViewObj = activity.findViewById(R.id.optionButton1);
                    views.add(secondViewObj);
                    Object thirdViewObj = activity.findViewById(R.id.optionButton2);
                    views.add(thirdViewObj);
                    Object fourthViewObj = activity.findViewById(R.id.optionButton3);
                    views.add(fourthViewObj);

                    Iterator iterator = views.iterator();
                    for(;iterator.hasNext();iterator.hasNext()) {
                        View view = (View)iterator.next();
                        // All four views are zeroed before any fade starts, so they fade in
                        // together from hidden.
                        view.setAlpha(0.0F);
                    }

                    Iterator iterator2 = views.iterator();
                    for(;iterator2.hasNext();iterator2.hasNext()) {
                        View vi2 = (View)iterator2.next();
                        ViewPropertyAnimator animator2 = vi2.animate();
                        animator2.alpha(1.0F);
                        animator2.setDuration(500);
                        animator2.start();
                    }

                    activity.generateQuestion();
                    activity.applyWindowStyle();

                    View[] buttons = new View[3];
                    View button1 = activity.optionButton1;
                    buttons[0] = button1;
                    View button2 = activity.optionButton2;
                    buttons[1] = button2;
                    View button3 = activity.optionButton3;
                    buttons[2] = button3;

                    int idx = 0;
                    for(;idx<3;++idx) {
                        View button = buttons[idx];
                        // Answer buttons are re-enabled for each new question.
                        button.setEnabled(true);
                    }

                    // Worked example: 6000 ms / 1000 = 6 s, and 6 % 60 = 6, so the header shows 6.
                    // A limit of a minute or more would show only the seconds part.
                    long millis = (long)6000;
                    activity.timeLimitMillis = millis;
                    long timeLimitMillis = activity.timeLimitMillis;
                    long mod = (long)1000;
                    timeLimitMillis /= mod;
                    timeLimitMillis %= 60;
                    int timeLimitInt = (int)timeLimitMillis;
                    String timeLimitStr = activity.getString(R.string.seconds_left, timeLimitInt);
                    activity.headerText.setText(timeLimitStr);

                    QuizTimer timer = new QuizTimer(activity, activity.timeLimitMillis);
                    CountDownTimer countDown = timer.start();
                    activity.countDownTimer = countDown;

                    String questionNumberStr = activity.getString(R.string.question_number, activity.questionNumber);
                    activity.roundText.setText(questionNumberStr);
                }
                return;
            }
            default: {
                // Reading the static makes sure QuizActivity's class setup has run.
                int nTabla = QuizActivity.defaultValue;

                AdController adController = new AdController(activity);
                activity.adController = adController;

                String adUnitId = activity.getString(R.string.banner_ad_unit_id);
                activity.adController.setAdUnitId(adUnitId);

                ViewGroup layout = activity.adContainer;
                // Clearing first keeps a repeated run from adding a second banner view.
                layout.removeAllViews();

                AdController adController2 = activity.adController;
                layout.addView(adController2);

                Display display = activity.getWindowManager().getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);

                float density = metrics.density;
                float adWidthPixels = activity.adContainer.getWidth();
                float widthPixels = metrics.widthPixels;
                // The container reports width 0 before layout, so the full screen width is used
                // instead.
                if (adWidthPixels == 0.0) {
                    adWidthPixels = widthPixels;
                }

                // Converts pixels to dp, truncating. For example, 1080 px at density 2.75 gives
                // 392 dp.
                int adWidth = (int)(adWidthPixels/density);
                BannerSize adSize = BannerSize.forWidth(activity, adWidth);
                activity.adController.setAdSize(adSize);

                ConsentConfig params2 = (new ConsentConfig(5));
                ConsentRequest request = new ConsentRequest(params2);
                activity.adController.load(request);
                return;
            }
        }
    }
}
