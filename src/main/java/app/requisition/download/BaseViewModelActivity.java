package app.requisition.download;

import android.os.Bundle;

import galrerio.cloud.app.ui.requisition.RequisitionActivity;

import app.ui.base.BaseActivity;
import app.ui.base.BaseViewModel;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseViewModelActivity<VM extends BaseViewModel, VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock. componentManager is volatile, so a reader
        // outside the lock sees a fully built instance, and only one is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Injection runs before super.onCreate, so injected members are set first. The casts require
     * generatedComponent() to return a RequisitionActivityInjector and this to be a RequisitionActivity; anything
     * else throws ClassCastException.
     */
    @Override
    public void onCreate(Bundle bundle) {
        ((RequisitionActivityInjector) generatedComponent()).inject((RequisitionActivity) this);
        super.onCreate(bundle);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        // Falls back to the superclass default factory only when there is no Hilt factory.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }
}
