package ads;

/** Stand-in for the ads SDK's load error: what a failed load hands to LoadCallback.onFailed. */
public final class LoadError {
}
