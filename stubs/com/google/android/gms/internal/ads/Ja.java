package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** Stand-in for the ads SDK's remote ad listener (renamed Ja): c() closed, p() opened. */
public interface Ja {
    void c() throws RemoteException;

    void p() throws RemoteException;
}
