/*
 * Holds two untyped references, owner and pending, beside its inherited clock.
 */
package app.tasks;

/**
 * Released through its owner: DeferredCall advances the owner's main loop, then clears pending.
 */
public class ReleaseComponent extends TimedComponent {
    public Object owner;
    public Object pending;
}
