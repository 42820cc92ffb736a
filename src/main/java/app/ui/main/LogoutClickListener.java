package app.ui.main;

import timber.log.Timber;

import android.content.DialogInterface;

import galrerio.cloud.app.ui.main.MainActivity;
import galrerio.cloud.app.ui.main.MainViewModel;

/**
 * Dialog on-click listener to log the user out
 *
* @constructor Creates the log out listener
* @param activity [MainActivity] the affected activity
 *
*/
public final class LogoutClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public LogoutClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog closes before the logout starts, so it does not stay open while the launched
        // work runs.
        dialog.dismiss();
        MainViewModel model = this.activity.getViewModel();
        Timber.i("logout");
        // Loading is set before the launch so the view can show progress from the first moment.
        model.postLoading(true);
        // Launches the logout work in the view model's scope
        model.logout();
    }
}
