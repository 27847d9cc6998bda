/*
 * Runnable that performs one of two deferred actions on a stored target using a stored delay,
 * picked by kind. Kind 0 passes the delay to a panel's applyTime. Any other kind advances the
 * owning engine's main loop by the delay and then clears the release component's pending field.
 */
package app.tasks;

public final class DeferredCall implements Runnable {
    public final int kind;
    public final long delay;
    public final TimedComponent target;

    public DeferredCall(TimedComponent target, long delay, int kind) {
        this.kind = kind;
        this.delay = delay;
        this.target = target;
    }

    @Override
    public final void run() {
        // The target must match the kind, a PanelComponent for 0 and a ReleaseComponent for
        // anything else, or the cast throws ClassCastException.
        switch (kind) {
            case 0: {
                PanelComponent panel = (PanelComponent) target;
                panel.applyTime(delay);
                return;
            }
            default: {
                ReleaseComponent release = (ReleaseComponent) target;
                Engine engine = (Engine) release.owner;
                MainLoop mainLoop = engine.mainLoop();
                mainLoop.advance(delay);
                release.pending = null;
                return;
            }
        }
    }
}
