/*
 * Drives several small callbacks straight through their public entry points, checking each by the
 * state it changes.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.emoji2.text.j_2;
import app.tasks.DeferredCall;
import app.tasks.Engine;
import app.tasks.PanelComponent;
import app.tasks.ReleaseComponent;
import app.tasks.StartupTask;
import app.ui.AdCallback;
import app.ui.DialogClickListener;
import com.google.android.gms.internal.ads.Ja;
import com.google.android.gms.internal.ads.Tq;
import com.google.android.gms.internal.measurement.S1_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import support.ContextHolder;

@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {
    @Test
    public void deferredCallMovesItsTargetsClockOn() {
        PanelComponent panel = new PanelComponent();
        // Action 0 adds the delay to the panel's own clock: 0 plus 250 gives 250.
        new DeferredCall(panel, 250, 0).run();
        assertEquals(250, panel.time);

        ReleaseComponent release = new ReleaseComponent();
        Engine engine = new Engine();
        release.owner = engine;
        release.pending = new Object();
        // Action 1 goes through the owner instead: the engine's main loop moves 400 and pending is
        // cleared.
        new DeferredCall(release, 400, 1).run();
        assertEquals(400, engine.mainLoop().time);
        assertNull(release.pending);
    }

    @Test
    public void startupTaskCountsAndLoadsEmojiOnceSetUp() {
        int count = S1_2.i.get();
        // Action 0 raises the shared counter S1_2.i by exactly one.
        new StartupTask(0).run();
        assertEquals(count + 1, S1_2.i.get());

        j_2.k = null;
        // Action 1 with j_2.k null has to return quietly; the test fails if it throws.
        new StartupTask(1).run();
        j_2.k = new j_2();
        new StartupTask(1).run();
        assertTrue(j_2.k.loaded);
        // Reset, so the static does not leak into other tests.
        j_2.k = null;
    }

    @Test
    public void dialogClickListenerStoresRunsOrOpensTheSupportPage() {
        AtomicInteger index = new AtomicInteger(-1);
        // Action 1 stores the clicked index, 3, in the AtomicInteger.
        new DialogClickListener(index, 1).onClick(null, 3);
        assertEquals(3, index.get());

        AtomicInteger runs = new AtomicInteger();
        // Action 2 runs the held PendingAction once per click.
        new DialogClickListener((support.PendingAction) runs::incrementAndGet, 2).onClick(null, 0);
        assertEquals(1, runs.get());

        Application application = RuntimeEnvironment.getApplication();
        // Action 3 opens a support web page through the held context as an ACTION_VIEW intent.
        new DialogClickListener(new ContextHolder(application), 3).onClick(null, 0);
        Intent page = shadowOf(application).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://support.google.com/dfp_premium/answer/7160685#push", page.getDataString());
    }

    @Test
    public void mediationCallbackTellsTheListenerOnTheMainThreadOnly() throws Exception {
        List<String> calls = new ArrayList<>();
        Ja remote = new Ja() {
            public void c() {
                calls.add("closed");
            }

            public void p() {
                calls.add("opened");
            }
        };
        // The remote records its calls, so the list shows exactly what the callback forwarded.
        AdCallback callback = new AdCallback(null, new Tq(remote));
        callback.onOpened();
        // onCompleted forwards nothing, so only opened and closed appear, in that order.
        callback.onCompleted();
        callback.onClosed();
        assertEquals(List.of("opened", "closed"), calls);

        AtomicReference<Throwable> thrown = new AtomicReference<>();
        // The same call from a second thread must throw IllegalStateException instead of reaching
        // the remote.
        Thread other = new Thread(() -> {
            try {
                callback.onClosed();
            } catch (IllegalStateException e) {
                thrown.set(e);
            }
        });
        other.start();
        other.join();
        assertEquals("#008 Must be called on the main UI thread.", thrown.get().getMessage());
        // Still two entries: the refused call added nothing.
        assertEquals(2, calls.size());
    }
}
