package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

import ads.AdConfiguration;

@ParametersAreNonnullByDefault
public class c_2 extends a_2 {
    public final AdConfiguration f;

    /**
     * Adds the ad configuration to the base parameters. Every other argument goes to a_2 unchanged
     * and in the same order.
     */
    public c_2(@RecentlyNonNull Context context, @RecentlyNonNull String adString, @RecentlyNonNull Bundle serverParameters, @RecentlyNonNull Bundle networkExtras, boolean isTesting, Location location, int gender, int taggedForChildDirectedTreatment, @RecentlyNonNull String maxAdContentRating, AdConfiguration adConfiguration, @RecentlyNonNull String watermark) {
        super(context, adString, serverParameters, networkExtras, isTesting, location, gender, taggedForChildDirectedTreatment, maxAdContentRating, watermark);
        // adConfiguration carries no non-null annotation, so f may be null.
        this.f = adConfiguration;
    }
}
