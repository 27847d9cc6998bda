package ads;

/** Stand-in for the ads SDK's full-screen content callback: told when a shown ad opens, closes or completes. */
public abstract class ContentCallback {
    public abstract void onOpened();

    public abstract void onClosed();

    public abstract void onCompleted();
}
