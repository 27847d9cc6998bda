/*
 * A main loop whose advance adds the given delay to its inherited clock.
 */
package app.tasks;

public class MainLoop extends TimedComponent {
    public void advance(long delay) {
        time += delay;
    }
}
