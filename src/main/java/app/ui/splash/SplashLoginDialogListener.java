package app.ui.splash;

import galrerio.cloud.app.ui.splash.SplashActivity;

import android.content.DialogInterface;

import app.util.ViewUtils;

import galrerio.cloud.app.ui.login.LoginActivity;

/**
 * Callback to navigate to login screen
 *
* @constructor Creates the dialog listener to navigate to the login screen
* @param activity [SplashActivity]
 *
*/
public final class SplashLoginDialogListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;

    public SplashLoginDialogListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The dialog is dismissed first, so it is not left showing while its activity finishes.
        dialogInterface.dismiss();
        ViewUtils.launchActivity(this.activity, LoginActivity.class);
        this.activity.finish();
    }
}
