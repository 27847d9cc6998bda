package fullscreen;

import ads.LoadError;

/** Stand-in for the ads SDK's full-screen load callback: gets the loaded ad or the error. */
public abstract class LoadCallback {
    public abstract void onLoaded(Object ad);

    public abstract void onFailed(LoadError error);
}
