package app.ui.main;

import android.content.DialogInterface;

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
        MainActivity mainActivity = this.activity;
        // The dialog closes before the logout starts, so it does not stay open while the launched
        // work runs.
        dialog.dismiss();
        MainViewModel model = mainActivity.getViewModel();
        r.a.a.d.b("logout", new Object[0]);
        // Loading is set before the launch so the view can show progress from the first moment.
        model.setLoading(true);
        // Launches the logout work in the view model's scope
        g.a.a.a.v0.m.o1.c.R(j.g.b.e.z(model), null, null, new LogoutCoroutine(model, null), 3, null);
    }
}
