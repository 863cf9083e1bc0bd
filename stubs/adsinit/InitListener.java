// Stand-in for the ad SDK.
package adsinit;

public interface InitListener {
    void onComplete(InitStatus status);
}
