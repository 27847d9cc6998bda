package com.google.ads.mediation;

/** Stand-in for the ads SDK's mediation adapter base; the code only passes it along. */
public abstract class AbstractAdViewAdapter {
}
