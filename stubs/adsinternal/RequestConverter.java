// Stand-in for the ad SDK.
package adsinternal;

import android.content.Context;

public class RequestConverter {
    public static final RequestConverter INSTANCE = new RequestConverter();

    public RequestParams toParcel(Context context, RequestParams params) {
        return params;
    }
}
