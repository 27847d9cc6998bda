/*
 * Runnable whose kind picks one startup step: kind 0 atomically increments a shared static
 * counter, and any other kind runs the emoji setup call inside a named trace section.
 */
package app.tasks;

import android.os.Trace;

public final class StartupTask implements Runnable {
    public final int kind;

    public StartupTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                com.google.android.gms.internal.measurement.S1_2.i.incrementAndGet();
                return;
            }
            default: {
                try {
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // The call is skipped while that static field is null. The finally block
                    // closes the trace section even if the call throws.
                    if (androidx.emoji2.text.j_2.k != null) {
                        androidx.emoji2.text.j_2.a().c();
                    }
                } finally {
                    Trace.endSection();
                }
                return;
            }
        }
    }
}
