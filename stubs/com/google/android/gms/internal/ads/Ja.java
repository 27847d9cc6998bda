package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's remote ad listener (renamed Ja): c() closed, p() opened. */
public interface Ja {
    void c();

    void p();
}
