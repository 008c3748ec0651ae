/*
 * Gives the splash screen one shared condition object that always answers false, so nothing holds
 * the splash up.
 */
package splash;

import androidx.core.splashscreen.SplashScreen;

/**
 * Nothing is loaded behind the splash screen, so it is never kept on screen.
 */
public final class SplashKeepCondition implements SplashScreen.KeepOnScreenCondition {

    public static final SplashKeepCondition INSTANCE = new SplashKeepCondition();

    @Override
    public boolean shouldKeepOnScreen() {
        return false;
    }
}
