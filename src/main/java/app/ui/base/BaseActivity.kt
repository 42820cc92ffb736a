package app.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.util.showAlert
import app.util.showToast
import galrerio.cloud.app.R
import timber.log.Timber

/**
 * Base abstract class for all activities used in the app.
 */
abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity() {
    private var loadingDialog: Dialog? = null
    private lateinit var viewBinding: VB
    abstract fun initViews()
    abstract fun initData()
    abstract fun getViewModel(): VM
    abstract fun createViewBinding(): VB

    /**
     * @return the view binding instance, you should call it to access your views then avoid call findViewByID
     */
    protected fun getViewBinding(): VB {
        return viewBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Timber.i("onCreate-${javaClass.simpleName}")

        // The binding must exist before setContentView, and getViewBinding throws if called before
        // this line because the field is lateinit.
        viewBinding = createViewBinding()
        setContentView(viewBinding.root)

        //observe the view model states
        getViewModel().stateLiveData.observe(this, object : Observer<ViewState> {
            // Observing with this activity's lifecycle delivers only the latest state, and only
            // once the activity is started.
            override fun onChanged(state: ViewState) {

                Timber.d("liveViewState.observe ${state::class.java}")
                when (state) {
                    is ShowToastViewState -> {
                        showToast(this@BaseActivity, null)
                    }
                    is ShowAlertViewState -> {
                        showAlert(this@BaseActivity, state.message)
                    }
                    else -> {
                        // Every other state, including ErrorViewState and LoadingViewState,
                        // reaches the subclass, which must handle loading and errors itself.
                        handleState(state)
                    }
                }
            }
        })


        // These run after the binding and the observer are in place, so views are ready and states
        // set in initData are not lost.
        this.initViews()
        this.initData()
    }

    /**
     * this function will consume your view state, you should define this function to consume states emitted by  the ViewModel
     * @param state
     */
    abstract fun handleState(state: ViewState)


    override fun onDestroy() {
        Timber.i("onDestroy-${javaClass.simpleName}")
        hideLoading()
        super.onDestroy()
    }


    protected fun showLoading() {
        //Show loading dialog
        if (loadingDialog == null) {
            // The dialog is built once and reused until hideLoading dismisses it.
            loadingDialog = Dialog(this, R.style.LoadingDialog)

            loadingDialog!!.setContentView(R.layout.dialog_progress_loading)
            loadingDialog!!.setCanceledOnTouchOutside(false)
            loadingDialog!!.setCancelable(false)
        }

        // The message text is hidden again on every call.
        loadingDialog!!.findViewById<AppCompatTextView>(R.id.tvMessage).apply {
            visibility = View.GONE
        }

        // Skips show() when already visible, so repeated calls keep one dialog.
        if (loadingDialog != null && !loadingDialog!!.isShowing) {
            loadingDialog?.show()
        }
    }

    protected fun hideLoading() {
        //hide loading dialog
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog?.dismiss()
            // Dropping the reference makes the next showLoading build a fresh dialog. A dialog
            // that is not showing is kept.
            loadingDialog = null
        }
    }


}
