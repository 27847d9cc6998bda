package com.google.android.gms.internal.measurement;

/** Stand-in for the measurement SDK's string helper (renamed y1_2). */
public final class y1_2 {
    public static String f(String first, String second, String third) {
        return first + second + third;
    }
}
