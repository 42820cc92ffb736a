package app.ui.splash;

/**
 * Hilt_SplashActivity calls this in onCreate before super.onCreate runs.
 */
public interface SplashActivityInjector {

    void injectSplashActivity(SplashActivity activity);
}
