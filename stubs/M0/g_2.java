package M0;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ads SDK's banner view (renamed g_2): an empty view, as no ad service is
 * reached, so it takes no room, and destroy a(), pause c() and resume d() have nothing to stop or
 * start.
 */
public class g_2 extends View {
    public g_2(Context context) {
        super(context);
    }

    /**
     * Always measures zero by zero, whereas the SDK's banner view takes the size of its ad.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void a() {
    }

    public void c() {
    }

    public void d() {
    }
}
