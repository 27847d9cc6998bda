/*
 * A timed panel whose applyTime adds the given delay to its clock.
 */
package app.tasks;

public class PanelComponent extends TimedComponent {
    public final void applyTime(long delay) {
        time += delay;
    }
}
