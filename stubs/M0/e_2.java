package M0;

/** Stand-in for the ads SDK's ad request under its renamed name (same as ConsentRequest). */
public final class e_2 extends ads.ConsentRequest {
    public e_2(C1.a_2 config) {
        super(config);
    }
}
