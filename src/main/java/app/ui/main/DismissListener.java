/*
 * Holds no state, so the shared INSTANCE serves any dialog button; onClick ignores which button
 * fired and dismisses the dialog it is given.
 */
package app.ui.main;

import android.content.DialogInterface;

/**
 * Dialog on-click listener to dismiss dialogs
 *
 */
public final class DismissListener implements DialogInterface.OnClickListener {

    public static final DismissListener INSTANCE = new DismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
