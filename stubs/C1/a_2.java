package C1;

/** Stand-in for the ads SDK's request builder under its renamed name (same as ConsentConfig). */
public final class a_2 extends config.ConsentConfig {
    public a_2(int kind) {
        super(kind);
    }
}
