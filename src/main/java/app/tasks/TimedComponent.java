/*
 * Base type whose time field each timed component adds its delays to.
 */
package app.tasks;

/**
 * A component with its own clock, in milliseconds. DeferredCall moves it on by its delay.
 */
public abstract class TimedComponent {
    public long time;
}
