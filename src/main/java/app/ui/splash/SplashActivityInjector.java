/*
 * Injection hook for SplashActivity, implemented by AppComponent's ActivityComponent.
 */
package app.ui.splash;

import galrerio.cloud.app.ui.splash.SplashActivity;

public interface SplashActivityInjector {

    void injectSplashActivity(SplashActivity activity);
}
