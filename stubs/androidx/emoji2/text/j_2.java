package androidx.emoji2.text;

/**
 * Stand-in for androidx.emoji2's EmojiCompat (renamed j_2): k is the instance once it is set up,
 * else null; c() loads it.
 */
public final class j_2 {
    public static volatile j_2 k;
    public boolean loaded;

    public static j_2 a() {
        return k;
    }

    public void c() {
        loaded = true;
    }
}
