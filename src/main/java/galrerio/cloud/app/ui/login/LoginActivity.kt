package galrerio.cloud.app.ui.login

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import galrerio.cloud.app.data.model.LoginRequestModel
import galrerio.cloud.app.data.model.LoginResponseModel
import galrerio.cloud.app.databinding.ActivityLoginBinding
import galrerio.cloud.app.ui.base.BaseException
import app.ui.base.ErrorViewState
import app.ui.base.LoadingViewState
import app.ui.base.ShowAlertViewState
import app.ui.base.ViewState
import app.ui.login.base.InjectableLoginActivity
import app.ui.login.base.LoginInitViewState
import app.ui.login.base.LoginSuccessViewState
import galrerio.cloud.app.ui.main.MainActivity
import galrerio.cloud.app.utils.EnumSharedPreferenceKeys
import galrerio.cloud.app.utils.SettingsPreferences
import galrerio.cloud.app.utils.SharedPreferenceUtils
import kotlinx.coroutines.launch
import r.a.a

/**
 * Restores saved credentials into the form and skips straight to MainActivity when the LOGGED flag
 * is set.
 */
class LoginActivity : InjectableLoginActivity<ActivityLoginBinding>() {
    companion object {
        const val ZERO: Int = 0x0
    }

    override val viewModel: LoginViewModel by viewModels()

    override fun initialize() {
        a.d.b("initialize")
        // The stored username and password are both read before either is used. The password must
        // also be non-blank to be restored.
        viewModel.viewModelScope.launch {
            val username = SettingsPreferences.getString(EnumSharedPreferenceKeys.USERNAME)
            val password = SharedPreferenceUtils.getEncrString()
            val logged = SettingsPreferences.getBoolean(EnumSharedPreferenceKeys.LOGGED)

            val hasUsername = username.isNotBlank()
            val hasPassword = password.isNotBlank()

            // A purely numeric stored password is not restored into the form
            if (hasUsername and hasPassword && password.toIntOrNull() == null) {
                viewModel.viewState.postValue(LoginInitViewState(username, password))
            }
            // When the user is not logged in, the loading indicator is cleared so the form can be
            // used. Otherwise LoginSuccessViewState opens MainActivity and finishes this screen.
            if (!logged) {
                viewModel.postLoading(false)
            } else {
                viewModel.viewState.postValue(LoginSuccessViewState())
            }
        }
    }

    override fun inflateBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun handleState(state: ViewState) {
        if (state is LoadingViewState) {
            if (state.show) {
                showLoading()
            } else {
                hideLoading()
            }
        } else if (state is ErrorViewState) {
            j.r.a.e0(this@LoginActivity, state.error?.message)
        } else if (state is LoginInitViewState) {
            viewBinding.etUsername.setText(state.username)
            viewBinding.etPassword.setText(state.password)
        } else if (state is LoginSuccessViewState) {
            j.r.a.h0(this, MainActivity::class.java)
            finish()
        }
    }

    override fun bindListeners() {
        viewBinding.etUsername.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus)
                j.r.a.J(this, view)
        }
        viewBinding.etPassword.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus)
                j.r.a.J(this, view)
        }
        viewBinding.btLogin.setOnClickListener(
            loginClickListener
        )
        viewBinding.btWebsite.setOnClickListener{
            j.r.a.i0(this, "https://portal.example")
        }
    }

    /**
     * The username is checked before the password, so only one alert shows per click. Surrounding
     * whitespace is trimmed before both the checks and the request.
     */
    private val loginClickListener = object : View.OnClickListener {
        override fun onClick(view: View?) {
            val password = viewBinding.etPassword.text.toString().trim()
            val username = viewBinding.etUsername.text.toString().trim()
            val imm: InputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // currentFocus can be null when no view has focus, giving a null window token.
            imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)

            if (username.isEmpty()) {
                viewModel.viewState.postValue(ShowAlertViewState("Please input username."))
            } else if (password.isEmpty()) {
                viewModel.viewState.postValue(ShowAlertViewState("Please input password."))
            } else {
                // The loading state is posted before the request starts. A false status posts the
                // server's message wrapped in an ErrorViewState.
                viewModel.postLoading(true)
                viewModel.viewModelScope.launch {
                    val loginResponse: LoginResponseModel =
                        viewModel.userRepository.login(
                            LoginRequestModel(username,password)
                        )
                    if (loginResponse.status) {
                        viewModel.postLoading(false)
                    } else {
                        viewModel.viewState.postValue(
                            ErrorViewState(BaseException(loginResponse.message))
                        )
                    }
                }
            }
        }
    }
}
