package app.ui.splash;

import galrerio.cloud.app.ui.splash.SplashActivity;

import app.util.ViewUtils;

import galrerio.cloud.app.ui.login.LoginActivity;

/**
 * Callback to navigate to login screen
 *
* @constructor Creates the runnable to navigate to the login screen
* @param activity [SplashActivity]
 *
*/
public final class SplashNavigateRunnable implements Runnable {

    public final SplashActivity activity;

    public SplashNavigateRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ViewUtils.launchActivity(this.activity, LoginActivity.class);
        // Finishing after starting login takes the splash screen off the back stack.
        this.activity.finish();
    }
}
