/*
 * Holds one MainLoop, shared through the loop field and mainLoop().
 */
package app.tasks;

public class Engine {
    public final MainLoop loop = new MainLoop();

    public final MainLoop mainLoop() {
        return loop;
    }
}
