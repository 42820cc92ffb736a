/*
 * Wraps toasts, alerts, navigation, keyboard hiding, dialing and email intents for any screen. In
 * a message, an Int is read as a string resource, anything else goes through toString, and null
 * stays null.
 */
@file:JvmName("ViewUtils")

package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog

// The screens' one set of helpers. A message is text or a string resource id.

private fun Context.text(message: Any?): CharSequence? =
    if (message is Int) getString(message) else message?.toString()

fun showToast(context: Context, message: Any?) {
    Toast.makeText(context, context.text(message), Toast.LENGTH_SHORT).show()
}

fun showAlert(context: Context, message: Any?) {
    // The OK button has no listener, so tapping it only dismisses the dialog.
    AlertDialog.Builder(context)
        .setMessage(context.text(message))
        .setPositiveButton(android.R.string.ok, null)
        .show()
}

fun Activity.launchActivity(activityClass: Class<*>) {
    startActivity(Intent(this, activityClass))
}

fun openWebBrowser(context: Context, url: String?) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

fun Activity.hideSoftKeyboard(view: View?) {
    val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Falls back from the given view to the focused view and then to the decor view, so a window
    // token is always found.
    manager.hideSoftInputFromWindow((view ?: currentFocus ?: window.decorView).windowToken, 0)
}

fun Activity.call(number: String?) {
    // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
}

fun Activity.email(address: String?) {
    // SENDTO with a mailto URI offers only email apps.
    startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address")))
}
