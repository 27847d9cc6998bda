/*
 * Runs a twelve-question quiz on one multiplication table, whose number comes from the launching
 * intent's "ntabla" extra. onCreate binds the views and calls nextQuestion, which takes a factor
 * from a shuffled pool of 1 to 12 and shows either a two-choice row or three other rows. It then
 * wires the buttons to listener objects. verificarespuestaboton scores a clicked answer, colors
 * and blinks that button, appends three colored lines to resultLog and posts nextQuestionTask
 * after delayMillis. openResultActivity hands the log and both counts to ResultadoActivity and
 * closes this screen, while the lifecycle callbacks forward to adManager when it is set.
 */
package com.zenvelor.multiplicationtables;

import M0.e_2;
import M0.g_2;

import X0.a_2;

import app.ui.ActivityCallback;
import app.ui.AnswerClickListener;
import app.ui.ButtonClickListener;
import app.ui.ColorPalette;
import app.ui.ScheduledTask;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.y1_2;

import e.J_2;
import e.i_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import k.c1_2;

public class TestActivity extends i_2 {
    public static final int INITIAL_FLAG = 0;

    /**
     * Pool of factors not yet asked in the current pass. nextQuestion refills it with 1 to 12 when
     * empty and removes one per question, so each pass asks every factor exactly once.
     */
    public final ArrayList remainingFactors = new ArrayList();
    public View mainLayout;
    public FrameLayout contentFrame;
    public g_2 adManager;
    public TextView questionText;
    public int tableNumber;
    public int factor;
    public int expectedAnswer;
    /**
     * One-based count shown in counterText. verificarespuestaboton increments it on each answer,
     * and once it exceeds 12 the quiz counts as finished.
     */
    public int questionNumber = 1;
    public TextView feedbackText;
    public TextView counterText;
    public int correctCount = 0;
    public int incorrectCount = 0;
    /**
     * Wait before nextQuestionTask runs after an answer. It drops from 2000 to 1500 ms after the
     * twelfth answer.
     */
    public int delayMillis = 2000;
    /**
     * Cleared after the twelfth answer, so from then on onBackPressed ignores the back key.
     */
    public boolean canGoBack = true;
    /**
     * Collects the colored per-question lines that are sent to the result screen. onCreate seeds
     * it with one newline.
     */
    public final SpannableStringBuilder resultLog = new SpannableStringBuilder();
    public Button answerButton1, answerButton2, answerButton3, answerButton4;
    public Button digitButton1, digitButton2, digitButton3, digitButton4, digitButton5, digitButton6, digitButton7, digitButton8, digitButton9, digitButton10;
    public TableRow pairRow, topRightRow, bottomLeftRow, bottomRightRow;
    /**
     * Backgrounds of all fourteen buttons, recolored together by applyThemeColors. Each cast in
     * onCreate assumes a GradientDrawable background and throws ClassCastException otherwise.
     */
    public GradientDrawable[] optionBackgrounds;
    public AlphaAnimation blinkAnimation;
    public GradientDrawable lastButtonBackground;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted once per answer with a delay, and removed in onDestroy so it cannot fire after the
     * activity is gone.
     */
    public final ScheduledTask nextQuestionTask = new ScheduledTask(this, INITIAL_FLAG);
    public boolean timerEnabled = true;
    public J_2 actionBar;
    public a_2 adHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        actionBar = k();
        if (actionBar != null) {
            // Show the home-as-up button
            c1_2 toolbar = actionBar.m;
            int displayOptions = toolbar.b;
            actionBar.p = true;
            // Clearing the bit and then OR-ing it back turns on DISPLAY_HOME_AS_UP (4) and keeps
            // every other option bit, so options 8 become 12.
            toolbar.a(displayOptions & ~ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_HOME_AS_UP);
        }

        contentFrame = findViewById(R.id.layoutTest);

        Bundle extras = getIntent().getExtras();
        // Without extras tableNumber stays 0, and every expected answer is then 0.
        if (extras != null) {
            this.tableNumber = extras.getInt("ntabla");
        }

        e_2 adRequest = new e_2(new C1.a_2(5));
        a_2.a(this, getString(R.string.consent_privacy_url), adRequest, new ActivityCallback(this, 2));

        setTitle(getString(R.string.title_activity_test));
        this.mainLayout = findViewById(R.id.mainLayout);
        questionText = findViewById(R.id.etpregunta);
        feedbackText = findViewById(R.id.TVMensajeAcierto);
        counterText = findViewById(R.id.etfalta);

        answerButton1 = findViewById(R.id.rrespuesta1);
        answerButton2 = findViewById(R.id.rrespuesta2);
        answerButton3 = findViewById(R.id.rrespuesta3);
        answerButton4 = findViewById(R.id.rrespuesta4);

        pairRow = findViewById(R.id.pairRow);
        topRightRow = findViewById(R.id.topRightRow);
        bottomLeftRow = findViewById(R.id.bottomLeftRow);
        bottomRightRow = findViewById(R.id.bottomRightRow);

        digitButton1 = findViewById(R.id.buttonTest1);
        digitButton2 = findViewById(R.id.buttonTest2);
        digitButton3 = findViewById(R.id.buttonTest3);
        digitButton4 = findViewById(R.id.buttonBorrar);
        digitButton5 = findViewById(R.id.buttonTest4);
        digitButton6 = findViewById(R.id.buttonTest5);
        digitButton7 = findViewById(R.id.buttonTest6);
        digitButton8 = findViewById(R.id.buttonTest7);
        digitButton9 = findViewById(R.id.buttonTest8);
        digitButton10 = findViewById(R.id.buttonTest9);

        // post queues the task on the main thread, so it runs after onCreate returns rather than
        // now.
        contentFrame.post(new ScheduledTask(this, 1));

        // nextQuestion touches only text and row views, so it can run before optionBackgrounds
        // exists. applyThemeColors cannot, because it iterates that array.
        nextQuestion();

        optionBackgrounds = new GradientDrawable[]{
                (GradientDrawable) answerButton1.getBackground(),
                (GradientDrawable) answerButton2.getBackground(),
                (GradientDrawable) answerButton3.getBackground(),
                (GradientDrawable) answerButton4.getBackground(),
                (GradientDrawable) digitButton1.getBackground(),
                (GradientDrawable) digitButton2.getBackground(),
                (GradientDrawable) digitButton3.getBackground(),
                (GradientDrawable) digitButton4.getBackground(),
                (GradientDrawable) digitButton5.getBackground(),
                (GradientDrawable) digitButton6.getBackground(),
                (GradientDrawable) digitButton7.getBackground(),
                (GradientDrawable) digitButton8.getBackground(),
                (GradientDrawable) digitButton9.getBackground(),
                (GradientDrawable) digitButton10.getBackground()
        };

        lastButtonBackground = (GradientDrawable) answerButton4.getBackground();
        applyThemeColors();
        counterText.setText(getString(R.string.counter_text, questionNumber));

        // Fades from opaque to transparent over 500 ms and back, repeating indefinitely on
        // whichever button it is started on.
        blinkAnimation = new AlphaAnimation(1.0f, 0.0f);
        blinkAnimation.setDuration(500);
        blinkAnimation.setInterpolator(new LinearInterpolator());
        blinkAnimation.setRepeatCount(Animation.INFINITE);
        blinkAnimation.setRepeatMode(Animation.REVERSE);

        resultLog.append("\n");

        Button[] digitButtons = {
                digitButton1, digitButton2, digitButton3, digitButton4, digitButton5,
                digitButton6, digitButton7, digitButton8, digitButton9, digitButton10
        };

        // All ten buttons of the second group, including the one bound to buttonBorrar, get a
        // listener built with flag 0. answerButton3 and answerButton4 get different listener
        // objects below.
        for (Button digitButton : digitButtons) {
            digitButton.setOnClickListener(new AnswerClickListener(this, INITIAL_FLAG));
        }

        answerButton3.setOnClickListener(new AnswerClickListener(this, 1));
        answerButton4.setOnClickListener(new ButtonClickListener(this, INITIAL_FLAG));
    }

    /**
     * Paints the status bar, navigation bar, action bar and main layout in the palette's primary
     * color and every option background in its secondary color. It needs a non-null actionBar and
     * a filled optionBackgrounds. Color.parseColor throws IllegalArgumentException on an
     * unparseable string.
     */
    public final void applyThemeColors() {
        ColorPalette.pickRandomPalette();

        // Apply status and navigation bar colors
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor(ColorPalette.primaryColor));
        window.setNavigationBarColor(Color.parseColor(ColorPalette.primaryColor));

        // Set action bar color
        actionBar.l.setPrimaryBackground(new ColorDrawable(Color.parseColor(ColorPalette.primaryColor)));

        // Apply general colors
        mainLayout.setBackgroundColor(Color.parseColor(ColorPalette.primaryColor));
        for (GradientDrawable optionBackground : optionBackgrounds) {
            optionBackground.setColor(Color.parseColor(ColorPalette.secondaryColor));
        }
    }

    /**
     * Applies one color span over the whole string returned by y1_2.f for label and value, then
     * appends that span and a newline to log. The exclusive-exclusive flag keeps text added at
     * either edge uncolored.
     */
    public static void appendColoredLine(SpannableStringBuilder log, String label, String value, int color) {
        String line = y1_2.f(label, " ", value);
        SpannableStringBuilder coloredSpan = new SpannableStringBuilder(line);
        coloredSpan.setSpan(new ForegroundColorSpan(color), 0, line.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        log.append(coloredSpan).append("\n");
    }


    /**
     * Passes game type 1, the log as a CharSequence extra, the table and both counts. finish
     * removes the quiz, so back from the result screen does not return to it.
     */
    public final void openResultActivity() {
        Intent intent = new Intent(this.getApplicationContext(), ResultadoActivity.class);
        intent.putExtra("tipodejuego", 1);
        intent.putExtra("resultadofinal", resultLog);
        intent.putExtra("numerotabla", tableNumber);
        intent.putExtra("pucorrecto", correctCount);
        intent.putExtra("puincorrecto", incorrectCount);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onBackPressed() {
        if (canGoBack) {
            super.onBackPressed();

        }
    }

    /**
     * Shuffles the pool and takes index 0, giving a random pick with no repeats within a pass. For
     * example, with tableNumber 7 and factor 3, expectedAnswer is 21 and the question reads "7 × 3
     * = ?".
     */
    public final void nextQuestion() {
        if (remainingFactors.isEmpty()) {
            for (int i = 1; i <= 12; i++) {
                remainingFactors.add(i);
            }
        }
        Collections.shuffle(remainingFactors);
        factor = (int) remainingFactors.get(INITIAL_FLAG);
        remainingFactors.remove(INITIAL_FLAG);
        expectedAnswer = tableNumber * factor;
        questionText.setText(String.format("%d × %d = ?", tableNumber, factor));

        // Chooses one of the two layouts with equal odds on each question.
        if (new Random().nextInt(2) == 0) {
            pairRow.setVisibility(View.VISIBLE);
            topRightRow.setVisibility(View.GONE);
            bottomLeftRow.setVisibility(View.GONE);
            bottomRightRow.setVisibility(View.GONE);

            ArrayList<Integer> possibleAnswers = new ArrayList<>();
            // With expectedAnswer 21 the candidates are 22 and 20. Shuffling and dropping index 0
            // keeps one of them at random; 21 is then added and the pair shuffled again, so the
            // right answer can land on either button.
            possibleAnswers.add(expectedAnswer + 1);
            possibleAnswers.add(expectedAnswer - 1);
            Collections.shuffle(possibleAnswers);
            possibleAnswers.remove(0);
            possibleAnswers.add(expectedAnswer);
            Collections.shuffle(possibleAnswers);

            answerButton1.setText(String.valueOf(possibleAnswers.get(0)));
            answerButton2.setText(String.valueOf(possibleAnswers.get(1)));
        } else {
            // This branch only switches rows and sets no button text.
            pairRow.setVisibility(View.GONE);
            topRightRow.setVisibility(View.VISIBLE);
            bottomLeftRow.setVisibility(View.VISIBLE);
            bottomRightRow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives the clicked button. Only the two-choice buttons are disabled here, and nothing in
     * this method re-enables them.
     */
    public void verificarespuestaboton(View view) {
        answerButton1.setEnabled(false);
        answerButton2.setEnabled(false);
        // The ad request is repeated on every answer while adHelper is still null.
        if (adHelper == null) {
            e_2 adRequest = new e_2(new C1.a_2(5));
            a_2.a(this, getString(R.string.consent_privacy_url), adRequest, new ActivityCallback(this, 2));
        }
        Button clickedButton = (Button) view;
        String userAnswer = clickedButton.getText().toString();
        // Copied before the next line overwrites the field, so the log's first line shows the
        // unsolved "7 × 3 = ?" and its third line the solved "7 × 3 = 21".
        String questionText = this.questionText.getText().toString();
        GradientDrawable buttonBackground = (GradientDrawable) clickedButton.getBackground();
        SpannableStringBuilder messageBuilder = new SpannableStringBuilder();
        questionNumber++;
        this.questionText.setText(String.format("%d × %d = %d", tableNumber, factor, expectedAnswer));

        // Exact string match against the decimal answer: "21" matches 21, but "021" or " 21" do
        // not. INITIAL_FLAG is 0 here, so exactly one counter grows.
        boolean isCorrect = userAnswer.equals(String.valueOf(expectedAnswer));
        int resultColor = isCorrect ? Color.GREEN : Color.RED;
        correctCount += isCorrect ? 1 : INITIAL_FLAG;
        incorrectCount += isCorrect ? INITIAL_FLAG : 1;

        // Only the second line takes resultColor; the first and third are always green.
        appendColoredLine(messageBuilder, getString(R.string.correct_question), questionText, Color.GREEN);
        appendColoredLine(messageBuilder, getString(R.string.incorrect_question), userAnswer, resultColor);
        appendColoredLine(messageBuilder, getString(R.string.correct_result), this.questionText.getText().toString(), Color.GREEN);
        buttonBackground.setColor(resultColor);

        if (!isCorrect) {
            this.vibrateError();
        }

        resultLog.append(messageBuilder).append("\n");
        clickedButton.startAnimation(blinkAnimation);

        // questionNumber starts at 1 and is incremented before this check, so it reaches 13 on the
        // twelfth answer.
        if (questionNumber > 12) {
            canGoBack = false;
            delayMillis = 1500;
            counterText.setText(getString(R.string.finish));
        }

        if (mainHandler != null) {
            // Each answer schedules one run. Two answers inside the delay would queue two runs.
            mainHandler.postDelayed(nextQuestionTask, delayMillis);
        }
    }

    public final void vibrateError() {
        // API 31 and later obtain the default vibrator from VibratorManager, while older versions
        // use VIBRATOR_SERVICE with vibrate(long). Both give a 60 ms pulse.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            VibratorManager vm = (VibratorManager) getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
            Vibrator vibrator = vm.getDefaultVibrator();
            vibrator.vibrate(VibrationEffect.createOneShot(60, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(60);
        }
    }

    @Override
    public final void onPause() {
        // adManager is null until something assigns it, so the guard keeps pause and resume from
        // throwing.
        if (adManager != null) {
            adManager.c();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        if (adManager != null) {
            adManager.d();
        }
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        if (mainHandler != null) {
            // Drops any pending nextQuestionTask so it cannot run against a destroyed activity.
            mainHandler.removeCallbacks(nextQuestionTask);
        }
        if (adManager != null) {
            adManager.a();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the home-as-up button enabled in onCreate, closes the
        // activity.
        finish();
        return super.onOptionsItemSelected(item);
    }
}
