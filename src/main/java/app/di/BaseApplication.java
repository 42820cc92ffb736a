/*
 * Owns the app-wide AppComponent through an ApplicationComponentManager, whose supplier builds it
 * with fresh modules and this Application as context. The manager makes the component on the first
 * generatedComponent() call and returns that same one afterwards.
 */
package app.di;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import galrerio.cloud.app.app.App;
import galrerio.cloud.app.module.DataModule;
import galrerio.cloud.app.module.NetworkModule;
import galrerio.cloud.app.module.StoreModule;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {

    public final ApplicationComponentManager componentManager;

    public BaseApplication() {
        // Created in the constructor, so generatedComponent() already works before onCreate runs.
        this.componentManager = new ApplicationComponentManager(new ComponentSupplier() {
            @Override
            public Object get() {
                return new AppComponent(new DataModule(), new ApplicationContextModule(BaseApplication.this), new StoreModule(), new NetworkModule(), null);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    /**
     * The App is injected before super.onCreate. The cast needs this object to be an App, or
     * ClassCastException is thrown.
     */
    @Override
    public void onCreate() {
        ((AppInjector) this.componentManager.generatedComponent()).injectApp((App) this);
        super.onCreate();
    }
}
