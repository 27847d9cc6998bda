package k;

import android.app.ActionBar;

/** Stand-in for AppCompat's toolbar wrapper (renamed c1_2): b is the display options, a(int) sets them. */
public final class c1_2 {
    private final ActionBar bar;
    public int b;

    public c1_2(ActionBar bar) {
        this.bar = bar;
        this.b = bar.getDisplayOptions();
    }

    public void a(int options) {
        b = options;
        bar.setDisplayOptions(options);
    }
}
