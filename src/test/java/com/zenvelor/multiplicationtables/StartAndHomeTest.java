/*
 * Robolectric tests of how the app starts and of its home menu. Launching the splash screen must
 * end on the home screen, both when its full-screen ad runs and when the ad fails to load. Each
 * home menu entry must start the intent the test expects. Host.start is given the launch intent
 * and returns the started activity, which the first test casts to SplashActivity. The click helper
 * taps a view and reads the next intent that Robolectric's activity shadow recorded.
 */
package com.zenvelor.multiplicationtables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import ads.LoadError;
import app.ui.ActivityCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartAndHomeTest {
    /**
     * The store listing for this package. The rate intent's data and the tail of the share text
     * must both equal it, so changing the application id breaks both assertions together.
     */
    private static final String LISTING = "http://play.google.com/store/apps/details?id=com.zenvelor.multiplicationtables";

    @Test
    public void launcherShowsTheSplashAdThenOpensHome() throws Exception {
        SplashActivity splash = (SplashActivity) Host.start(Host.launchIntent());
        // The stand-in ad was stored, shown, opened and closed: AdCallback 2 cleared it and went home.
        assertNull(splash.adHelper);
        // isFinishing alone would also pass if the splash closed without navigating, so the next
        // started intent is checked as well, and it must name HomeActivity.
        assertTrue(splash.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedSplashAdStillOpensHome() {
        // The failure is injected by hand: an ActivityCallback built for this activity receives
        // onFailed with an empty LoadError. The splash must still finish and start home, without
        // any real load taking place.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        new ActivityCallback(splash, 1).onFailed(new LoadError());
        assertTrue(splash.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeMenuOpensEachEntry() {
        // setup() runs the lifecycle through to resumed, so the menu views exist and respond to
        // performClick.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        assertEquals(MainActivity.class.getName(), click(home, R.id.menuTables).getComponent().getClassName());
        assertEquals(QuizActivity.class.getName(), click(home, R.id.menuQuiz).getComponent().getClassName());

        Intent rate = click(home, R.id.menuRate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(LISTING, rate.getDataString());
        assertEquals("com.android.vending", rate.getPackage());

        // The share entry wraps its intent in a chooser. The title is an extra on the chooser,
        // while the text and subject sit on the inner intent under EXTRA_INTENT.
        Intent chooser = click(home, R.id.menuShare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(home.getString(R.string.share_title), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text is share_text, one space, then LISTING; for example, a share_text of "Try
        // it" must give "Try it " followed by the listing.
        assertEquals(home.getString(R.string.share_text) + " " + LISTING, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(home.getString(R.string.share_subject), share.getStringExtra(Intent.EXTRA_SUBJECT));

        Intent privacy = click(home, R.id.menuPrivacy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://policyhost.example/p/privacy-policy.html", privacy.getDataString());
    }

    /**
     * getNextStartedActivity removes the intent it returns from the shadow's queue, so successive
     * clicks read successive intents. A tap that started nothing gives null, and the caller then
     * fails on getComponent or getAction.
     */
    private static Intent click(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }
}
