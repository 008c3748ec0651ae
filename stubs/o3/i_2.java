// Stand-in for the ads SDK's full-screen content callback (play-services-ads is not served), under
// the shrunk name the app's code extends. a(): the ad was shown; b(): it failed to show; c(): it
// was dismissed and is used up.
package o3;

public abstract class i_2 {

    public void a() {
    }

    public void b(a_2 adError) {
    }

    public void c() {
    }
}
