/*
 * Runs the splash screen. It observes view-model states and turns each into a toast, an alert, a
 * blocking error dialog or navigation. It starts the view model's initialization in the view
 * model's scope, and stores notification data from the launching intent in the app session. The
 * observer is registered before initialization is launched. Any delayed navigation still pending
 * is dropped in onDestroy.
 */
package galrerio.cloud.app.ui.splash

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import app.di.AppSession
import app.ui.base.ErrorViewState
import app.ui.base.ShowAlertViewState
import app.ui.base.ShowToastViewState
import app.ui.splash.Hilt_SplashActivity
import app.ui.splash.SplashLoginDialogListener
import app.ui.splash.SplashNavigateRunnable
import app.ui.splash.SplashViewState
import app.ui.splash.initializeCoroutine
import app.util.launchActivity
import app.util.showAlert
import app.util.showToast
import galrerio.cloud.app.data.model.NotificationData
import galrerio.cloud.app.ui.main.MainActivity
import com.google.firebase.messaging.Constants.MessagePayloadKeys
import kotlinx.coroutines.launch
import timber.log.Timber

class SplashActivity : Hilt_SplashActivity() {

    companion object {
        /**
         * Marks an absent id. A requisition id equal to 0 means no notification data is built.
         */
        const val DEFAULT_CODE = 0
    }

    private val viewModel: SplashViewModel by viewModels()

    /**
     * Bound to the main looper and used only for the delayed navigation. onDestroy clears it so
     * that navigation cannot fire after the activity is gone.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.i("onCreate-${SplashActivity::class.java.simpleName}")

        viewModel.stateLiveData.observe(this) {
            Timber.d("liveViewState.observe ${it.javaClass}")

            when (it) {
                is ShowToastViewState -> {
                    showToast(this, null)
                }
                is ShowAlertViewState -> {
                    showAlert(this, it.message)
                }
                is ErrorViewState -> {
                    val message: Any? = it.error?.message
                    val listener = SplashLoginDialogListener(this)
                    // The dialog cannot be cancelled, so the only way to close it is the OK
                    // button, which goes to the listener.
                    val builder = AlertDialog.Builder(this)
                    // The message may be given as text or as a string resource id
                    when (message) {
                        is String -> builder.setMessage(message)
                        is Int -> builder.setMessage(message)
                    }
                    builder.setCancelable(false)
                    builder.setPositiveButton(android.R.string.ok, listener)
                    builder.create().show()
                }
                is SplashViewState -> {
                    // A non-null doctor goes straight to MainActivity and closes the splash.
                    // Otherwise navigation is handed to the runnable after 1500 ms.
                    if (it.doctor != null) {
                        // Navigate To Main
                        launchActivity(MainActivity::class.java)
                        finish()
                    } else {
                        handler.postDelayed(SplashNavigateRunnable(this), 1500)
                    }
                }
            }
        }

        Timber.i("initialize")
        // viewModelScope lives as long as the view model, so initialization is not cut off by an
        // activity recreation.
        viewModel.viewModelScope.launch {
            viewModel.initializeCoroutine()
        }

        // AppSession.notificationData is assigned only when the intent carries extras. Otherwise
        // it keeps its previous value.
        if (intent.extras != null) {
            // Get Notification Data
            AppSession.notificationData = when {
                intent.hasExtra("notification_data") -> {
                    // From API 33 on, the typed getParcelableExtra overload is used, because the
                    // untyped one is deprecated there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra("notification_data", NotificationData::class.java)
                    } else {
                        intent.getParcelableExtra("notification_data")
                    }
                }
                else -> {
                    // Without the parcel extra, the extras are read as a push message payload of
                    // developer-defined string pairs.
                    val data = MessagePayloadKeys.extractDeveloperDefinedPayload(intent.extras!!)
                    with(data) {
                        val requisitionId = getOrDefault("Requisition_ID", null)
                        // For example, "42" gives 42 and builds the data, while a missing key
                        // gives 0 and yields null. A non-numeric value makes toInt throw.
                        val requisitionIdInt = requisitionId?.toInt() ?: DEFAULT_CODE

                        if (requisitionIdInt != DEFAULT_CODE) {
                            // A missing title or message falls back to "Title" or "Message", a
                            // missing user id falls back to 0, and priority and target client fall
                            // back to empty strings.
                            NotificationData(
                                getOrDefault("Title", null) ?: "Title",
                                getOrDefault("Message", null) ?: "Message",
                                getOrDefault("User_ID", null)?.toInt() ?: DEFAULT_CODE,
                                requisitionIdInt,
                                getOrDefault("Priority", null) ?: "",
                                getOrDefault("TargetClient", null) ?: ""
                            )
                        } else {
                            null
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Passing null removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
    }
}
