package com.google.android.gms.internal.measurement;

import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for the measurement SDK's counter (renamed S1_2). */
public final class S1_2 {
    public static final AtomicInteger i = new AtomicInteger();
}
