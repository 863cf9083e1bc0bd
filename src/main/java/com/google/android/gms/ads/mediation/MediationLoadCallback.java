/*
 * Reports a mediation load's result: onSuccess takes the loaded ad and returns a callback object
 * of the second type, and onFailure takes a Failure.
 */
package com.google.android.gms.ads.mediation;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

import ads.Failure;

@ParametersAreNonnullByDefault
public interface MediationLoadCallback<MediationAdT, MediationAdCallbackT> {
    @RecentlyNonNull
    MediationAdCallbackT onSuccess(@RecentlyNonNull MediationAdT ad);

    void onFailure(@RecentlyNonNull Failure failure);
}
