// Stand-in for the ad SDK.
package adsinternal;

public class RequestParams {
    public final RequestBuilder builder;

    public RequestParams(RequestBuilder builder) {
        this.builder = builder;
    }
}
