/*
 * Drives the login screen from ViewState objects posted to the view model's stateLiveData and
 * handled in handleState. initData restores stored credentials and, when a session already exists,
 * posts a success state. The login button trims and checks the fields, shows loading, then runs
 * LoginCoroutine in the view model's scope. A success state opens MainActivity and closes this
 * screen.
 */
package galrerio.cloud.app.ui.login

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.di.AppSession
import app.ui.base.ErrorViewState
import app.ui.base.LoadingViewState
import app.ui.base.ShowAlertViewState
import app.ui.base.ViewState
import app.ui.login.base.InjectableLoginActivity
import app.ui.binding.AuthFormBinding
import app.ui.login.base.LoginCoroutine
import app.ui.login.base.LoginInitViewState
import app.ui.login.base.LoginSuccessViewState
import app.util.hideSoftKeyboard
import app.util.launchActivity
import app.util.openWebBrowser
import app.util.showToast
import galrerio.cloud.app.ui.main.MainActivity
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Restores saved credentials into the form and skips straight to MainActivity when a doctor is
 * signed in.
 */
class LoginActivity : InjectableLoginActivity<LoginViewModel, AuthFormBinding>() {
    companion object {
        const val ZERO: Int = 0x0
    }

    private val loginViewModel: LoginViewModel by viewModels()

    override fun getViewModel(): LoginViewModel = loginViewModel

    override fun initData() {
        Timber.i("initialize")
        // Preference reads run in a coroutine, and results reach the UI only through posted
        // states.
        loginViewModel.viewModelScope.launch {
            val store = loginViewModel.userRepository.appPreferences
            val username = store.getAuthUsername().orEmpty()
            val password = store.getAuthPassword().orEmpty()
            val logged = AppSession.doctor != null

            val hasUsername = username.isNotBlank()
            val hasPassword = password.isNotBlank()

            // A purely numeric stored password is not restored into the form
            if (hasUsername and hasPassword && password.toIntOrNull() == null) {
                loginViewModel.stateLiveData.postValue(LoginInitViewState(username, password))
            }
            // With no session the loading indicator is hidden; otherwise the success state sends
            // the user straight to MainActivity.
            if (!logged) {
                loginViewModel.postLoading(false)
            } else {
                loginViewModel.stateLiveData.postValue(LoginSuccessViewState(AppSession.doctor))
            }
        }
    }

    override fun createViewBinding(): AuthFormBinding {
        return AuthFormBinding.inflate(layoutInflater)
    }

    /**
     * States not matched here, such as ShowAlertViewState, are ignored by this method.
     */
    override fun handleState(state: ViewState) {
        if (state is LoadingViewState) {
            if (state.show) {
                showLoading()
            } else {
                hideLoading()
            }
        } else if (state is ErrorViewState) {
            // The error or its message may be null, and the toast receives that possibly null
            // text.
            showToast(this@LoginActivity, state.error?.message)
        } else if (state is LoginInitViewState) {
            getViewBinding().etUsername.setText(state.username)
            getViewBinding().etPassword.setText(state.password)
        } else if (state is LoginSuccessViewState) {
            launchActivity(MainActivity::class.java)
            // Finishing removes the login screen, so pressing back from MainActivity does not
            // return here.
            finish()
        }
    }

    override fun initViews() {
        // Leaving either field hides the soft keyboard for the view that lost focus.
        getViewBinding().etUsername.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus)
                hideSoftKeyboard(view)
        }
        getViewBinding().etPassword.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus)
                hideSoftKeyboard(view)
        }
        getViewBinding().btLogin.setOnClickListener(
            loginClickListener
        )
        getViewBinding().btWebsite.setOnClickListener{
            openWebBrowser(this, "https://portal.example")
        }
    }

    /**
     * The username is checked before the password, so only one alert shows per click. Surrounding
     * whitespace is trimmed before both the checks and the request, which LoginCoroutine sends.
     */
    private val loginClickListener = object : View.OnClickListener {
        override fun onClick(view: View?) {
            val password = getViewBinding().etPassword.text.toString().trim()
            val username = getViewBinding().etUsername.text.toString().trim()
            val imm: InputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard is hidden before validation, so an alert or the loading view is not
            // covered by it.
            imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)

            if (username.isEmpty()) {
                loginViewModel.stateLiveData.postValue(ShowAlertViewState("Please input username."))
            } else if (password.isEmpty()) {
                loginViewModel.stateLiveData.postValue(ShowAlertViewState("Please input password."))
            } else {
                // The loading state is posted before the request starts.
                loginViewModel.postLoading(true)
                loginViewModel.viewModelScope.launch {
                    // LoginCoroutine is built with the trimmed values and then called through its
                    // invoke operator.
                    LoginCoroutine(loginViewModel, username, password)()
                }
            }
        }
    }
}
