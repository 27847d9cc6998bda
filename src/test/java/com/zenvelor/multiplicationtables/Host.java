/*
 * Stands in for the system when starting activities under Robolectric; follow builds on start, and
 * start takes any intent, such as the one from launchIntent.
 */
package com.zenvelor.multiplicationtables;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Robolectric's part as the app's host: it starts activities and follows those the app starts. */
final class Host {
    static Intent launchIntent() {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent from the package manager, which names the app's entry activity.
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /** Starts the intent's activity and runs what it posts. */
    static Activity start(Intent intent) throws ClassNotFoundException {
        // The intent must name a component; its class name is loaded and checked to be an
        // Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling the main looper runs everything posted during setup, such as tasks posted from
        // onCreate.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Starts the intent's activity, then each one that the screen in front starts, until one rests. */
    static Activity follow(Intent intent) throws ClassNotFoundException {
        Activity activity = start(intent);
        // Each round asks only the newest activity, so a chain like splash to home ends on home.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            activity = start(next);
        }
        return activity;
    }
}
