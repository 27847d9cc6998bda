/*
 * Runs a timed multiplication quiz. onCreate finds the views, requests an interstitial with a type
 * 0 ActivityCallback, posts the banner setup and runs nextQuestionTask for question 1. Each
 * answer, by tap or by QuizTimer's end, goes through scoreQuestion, which updates the counts and
 * posts nextQuestionTask again a second later. openResults hands the counts to ResultadoActivity,
 * and the lifecycle methods keep the banner, timer and pending task in step with the screen.
 */
package com.zenvelor.multiplicationtables;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import M0.e_2;
import X0.a_2;
import ads.AdController;
import app.ui.ActivityCallback;
import app.ui.ColorPalette;
import app.ui.QuizSetupTask;
import e.J_2;
import e.i_2;
import fullscreen.ConsentForm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * The timed quiz: ten products, three options each and six seconds to answer. QuizSetupTask
 * action 0 sets up each question and ends the quiz; a tap or the timer's end scores it.
 */
public class QuizActivity extends i_2 {
    /** The number of the first question. */
    public static int defaultValue = 1;

    /**
     * With defaultValue 1 this equals the answers scored so far plus one.
     */
    public int questionNumber = defaultValue;
    public ConsentForm adHelper;
    public AdController adController;
    public ViewGroup adContainer;
    public View quizLayout;
    public TextView questionText;
    public TextView headerText;
    public TextView roundText;
    public Button optionButton1, optionButton2, optionButton3;
    public long timeLimitMillis;
    public CountDownTimer countDownTimer;
    public J_2 actionBar;
    public int expectedAnswer;
    public int correctCount = 0;
    public int incorrectCount = 0;
    public final Random random = new Random();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One shared instance, so onDestroy can remove exactly the task that scoreQuestion posted.
     */
    public final QuizSetupTask nextQuestionTask = new QuizSetupTask(this, 0);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        actionBar = k();
        quizLayout = findViewById(R.id.quizLayout);
        adContainer = findViewById(R.id.quizAdContainer);
        headerText = findViewById(R.id.quizHeader);
        roundText = findViewById(R.id.quizRound);
        questionText = findViewById(R.id.quizQuestion);
        optionButton1 = findViewById(R.id.optionButton1);
        optionButton2 = findViewById(R.id.optionButton2);
        optionButton3 = findViewById(R.id.optionButton3);

        e_2 request = new e_2(new C1.a_2(5));
        // The result reaches ActivityCallback type 0, which stores the ad in adHelper or clears
        // it.
        a_2.a(this, getString(R.string.interstitial_ad_unit_id), request, new ActivityCallback(this, 0));
        // Posted on adContainer, so it runs only after the view is attached.
        adContainer.post(new QuizSetupTask(this, 1));
        // The views are found above first, since this sets up question 1 on them.
        nextQuestionTask.run();
    }

    /** A random product with one right and two distinct wrong options, shuffled onto the buttons. */
    public final void generateQuestion() {
        // Both factors are 1 to 12, so the product is 1 to 144.
        int first = random.nextInt(12) + 1;
        int second = random.nextInt(12) + 1;
        expectedAnswer = first * second;
        questionText.setText(String.format("%d × %d = ?", first, second));
        ArrayList<Integer> options = new ArrayList<>();
        options.add(expectedAnswer);
        while (options.size() < 3) {
            // Wrong options lie within 10 of the answer; zero, negatives and repeats are dropped,
            // and the answer itself counts as a repeat. For 1 × 1 only 2 to 11 qualify, still more
            // than the two needed.
            int wrong = expectedAnswer + random.nextInt(21) - 10;
            if (wrong > 0 && !options.contains(wrong)) {
                options.add(wrong);
            }
        }
        // Shuffling puts the right answer on a random button.
        Collections.shuffle(options);
        optionButton1.setText(String.valueOf(options.get(0)));
        optionButton2.setText(String.valueOf(options.get(1)));
        optionButton3.setText(String.valueOf(options.get(2)));
    }

    /** Colours the screen with the next ColorPalette pair, as TestActivity.applyThemeColors does. */
    public final void applyWindowStyle() {
        // Picks the next pair first, so primaryColor and secondaryColor hold it when read below.
        ColorPalette.pickRandomPalette();
        int primary = Color.parseColor(ColorPalette.primaryColor);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(primary);
        window.setNavigationBarColor(primary);
        actionBar.l.setPrimaryBackground(new ColorDrawable(primary));
        quizLayout.setBackgroundColor(primary);
        for (Button button : new Button[]{optionButton1, optionButton2, optionButton3}) {
            ((GradientDrawable) button.getBackground()).setColor(Color.parseColor(ColorPalette.secondaryColor));
        }
    }

    /** The options' android:onClick: colours the tapped option green or red and scores it. */
    public void onOptionClick(View view) {
        Button button = (Button) view;
        boolean correct = button.getText().toString().equals(String.valueOf(expectedAnswer));
        ((GradientDrawable) button.getBackground()).setColor(correct ? Color.GREEN : Color.RED);
        scoreQuestion(correct);
    }

    /** Counts the answer and runs QuizSetupTask action 0 for the next question after a short pause. */
    public final void scoreQuestion(boolean correct) {
        // Cancelling first keeps QuizTimer's own onFinish from scoring a tapped question a second
        // time.
        countDownTimer.cancel();
        // Disabling all three options blocks a second tap during the pause.
        optionButton1.setEnabled(false);
        optionButton2.setEnabled(false);
        optionButton3.setEnabled(false);
        if (correct) {
            correctCount++;
        } else {
            incorrectCount++;
        }
        questionNumber++;
        // The green or red colour stays on screen for this one-second delay before the next
        // question.
        mainHandler.postDelayed(nextQuestionTask, 1000);
    }

    public final void openResults() {
        Intent intent = new Intent(getApplicationContext(), ResultadoActivity.class);
        // tipodejuego 2 makes ResultadoActivity show the quiz title.
        intent.putExtra("tipodejuego", 2);
        intent.putExtra("pucorrecto", correctCount);
        intent.putExtra("puincorrecto", incorrectCount);
        startActivity(intent);
        // Finishing keeps back from returning to a quiz that has ended.
        finish();
    }

    @Override
    public final void onPause() {
        // adController may still be null before its setup task has run, so each lifecycle method
        // checks it first.
        if (adController != null) {
            adController.c();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        if (adController != null) {
            adController.d();
        }
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        // The timer and the posted task are stopped, so neither scores nor sets up a question on a
        // destroyed screen.
        countDownTimer.cancel();
        mainHandler.removeCallbacks(nextQuestionTask);
        if (adController != null) {
            adController.a();
        }
        super.onDestroy();
    }
}
