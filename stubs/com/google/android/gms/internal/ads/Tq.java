package com.google.android.gms.internal.ads;

import mediation.MediationListener;

/** Stand-in for the ads SDK's mediation listener (renamed Tq): s is the remote listener, a Ja. */
public final class Tq implements MediationListener {
    public final Ja s;

    public Tq(Ja s) {
        this.s = s;
    }
}
