/*
 * Builds the native-ad form of MediationAdParameters. The constructor forwards context, bid
 * response, server parameters, extras, test flag, location, gender, child-directed flag, rating
 * and watermark to the base in that order. Under the class annotation, every parameter, location
 * included, is declared non-null by default.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import adsinternal.NativeOptions;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class NativeMediationAdParameters extends MediationAdParameters {
    /**
     * nativeOptions is accepted but not kept. Only the first ten arguments reach MediationAdParameters.
     */
    public NativeMediationAdParameters(Context context, String bidResponse, Bundle serverParameters, Bundle mediationExtras, boolean isTesting, Location location, int gender, int taggedForChildDirectedTreatment, String maxAdContentRating, String watermark, NativeOptions nativeOptions) {
        super(context, bidResponse, serverParameters, mediationExtras, isTesting, location, gender, taggedForChildDirectedTreatment, maxAdContentRating, watermark);
    }
}
