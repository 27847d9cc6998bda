package tracing;

/** Stand-in for androidx.tracing's support class: level is its API level, read once to set it up. */
public final class TraceSupport {
    public static final int level = android.os.Build.VERSION.SDK_INT;
}
