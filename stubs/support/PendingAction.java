package support;

/** Stand-in for the ads SDK's deferred action that a dialog button runs. */
public interface PendingAction {
    void perform();
}
