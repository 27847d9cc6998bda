package listeners;

/** Stand-in for the ads SDK's listener handed to a show; the stand-in ad never calls it. */
public final class ShowListener {
    public ShowListener(Object target, int kind) {
    }
}
