package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import adsinternal.NativeOptions;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class e_2 extends a_2 {
    /**
     * nativeOptions is accepted but not kept. Only the first ten arguments reach a_2.
     */
    public e_2(Context context, String str, Bundle bundle, Bundle bundle2, boolean z, Location location, int i, int i2, String str2, String str3, NativeOptions nativeOptions) {
        super(context, str, bundle, bundle2, z, location, i, i2, str2, str3);
    }
}
