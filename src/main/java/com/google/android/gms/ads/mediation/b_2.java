package com.google.android.gms.ads.mediation;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

import ads.Failure;

@ParametersAreNonnullByDefault
public interface b_2<MediationAdT, MediationAdCallbackT> {
    /**
     * Takes the loaded ad and returns its callback, which must not be null.
     */
    @RecentlyNonNull
    MediationAdCallbackT b(@RecentlyNonNull MediationAdT ad);

    void f(@RecentlyNonNull Failure failure);
}
