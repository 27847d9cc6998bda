package e;

import android.app.ActionBar;
import android.app.Activity;

/**
 * Stand-in for AppCompat's base activity (renamed i_2): a platform Activity whose k() wraps the
 * platform action bar.
 */
public class i_2 extends Activity {
    /** The action bar wrapper, or null when the theme has no action bar. */
    public J_2 k() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new J_2(bar);
    }
}
