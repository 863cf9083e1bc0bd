package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

import ads.AdConfiguration;

@ParametersAreNonnullByDefault
public class ConfiguredMediationAdParameters extends MediationAdParameters {
    public final AdConfiguration adConfiguration;

    /**
     * Adds the ad configuration to the base parameters. Every other argument goes to MediationAdParameters unchanged
     * and in the same order.
     */
    public ConfiguredMediationAdParameters(@RecentlyNonNull Context context, @RecentlyNonNull String adString, @RecentlyNonNull Bundle serverParameters, @RecentlyNonNull Bundle networkExtras, boolean isTesting, Location location, int gender, int taggedForChildDirectedTreatment, @RecentlyNonNull String maxAdContentRating, AdConfiguration adConfiguration, @RecentlyNonNull String watermark) {
        super(context, adString, serverParameters, networkExtras, isTesting, location, gender, taggedForChildDirectedTreatment, maxAdContentRating, watermark);
        // adConfiguration carries no non-null annotation, so adConfiguration may be null.
        this.adConfiguration = adConfiguration;
    }
}
