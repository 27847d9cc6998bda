package fullscreen;

import android.app.Activity;

/** Stand-in for the ads SDK's full-screen ad as the quiz and the splash hold it: show(Activity) shows it. */
public abstract class ConsentForm {
    public abstract void show(Activity activity);
}
