/*
 * Generic base activity that performs Hilt injection for LoginActivity and supplies Hilt's
 * view-model factory. The activity component is built lazily under a lock and injected into this
 * instance at the start of onCreate.
 */
package app.ui.login.base;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseActivity;
import app.ui.base.BaseViewModel;

import galrerio.cloud.app.ui.login.LoginActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableLoginActivity<VM extends BaseViewModel, VB extends ViewBinding>
        extends BaseActivity<VM, VB> implements GeneratedComponentManager<Object> {

    /**
     * Component manager that creates the activity component on first use.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Double-checked locking on the volatile field builds the ActivityComponentManager at most
     * once, even when several threads call this at the same time.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    /**
     * Injection runs before super.onCreate, so injected fields are already filled when the
     * superclass's onCreate runs. The cast requires this instance to be a LoginActivity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((LoginActivityInjector) generatedComponent()).inject((LoginActivity) this);

        super.onCreate(savedInstanceState);
    }

    /**
     * Uses the injected view model factory when one is available,
     * otherwise the default factory of the superclass.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

}
