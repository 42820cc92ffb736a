/*
 * Base for MainActivity that creates its ActivityComponentManager on first use, injects the
 * activity before the parent onCreate runs, and routes default view-model creation through the
 * activity component. Subclasses must be MainActivity, or the cast in onCreate throws
 * ClassCastException.
 */
package app.ui.main;

import android.os.Bundle;

import app.ui.base.BaseActivity;
import app.ui.base.BaseViewModel;

import galrerio.cloud.app.ui.main.MainActivity;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MainActivity<VM extends BaseViewModel, VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked on componentLock: the unlocked read skips the lock once the manager is
        // set, and the second read stops two threads from both creating one.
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
     * Injection runs first, so whatever it sets is in place before BaseActivity.onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((MainActivityInjector) generatedComponent()).injectMainActivity((MainActivity) this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // If getActivityFactory gives null, the parent's default factory is used.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
}
