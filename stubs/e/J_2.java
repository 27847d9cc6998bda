package e;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

import k.c1_2;

/**
 * Stand-in for AppCompat's action bar (renamed J_2), driving the platform ActionBar: l sets its
 * background, m holds its display options, p marks home-as-up as set by the app.
 */
public final class J_2 {
    public final Container l;
    public final c1_2 m;
    public boolean p;

    public J_2(ActionBar bar) {
        this.l = new Container(bar);
        this.m = new c1_2(bar);
    }

    public static final class Container {
        private final ActionBar bar;

        Container(ActionBar bar) {
            this.bar = bar;
        }

        public void setPrimaryBackground(Drawable drawable) {
            bar.setBackgroundDrawable(drawable);
        }
    }
}
