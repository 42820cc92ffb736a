/*
 * Base for SplashActivity that creates its ActivityComponentManager on first use, injects the
 * activity before AppCompatActivity.onCreate, and routes default view-model creation through the
 * activity component. Subclasses must be SplashActivity, or the cast in onCreate throws
 * ClassCastException.
 */
package app.ui.splash;

import galrerio.cloud.app.ui.splash.SplashActivity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SplashActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked on componentLock: the volatile field lets later calls skip the lock, and
        // the second read stops two threads from both creating a manager.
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
     * Injection runs before the parent onCreate, so whatever it sets is ready when that method
     * runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((SplashActivityInjector) generatedComponent()).injectSplashActivity((SplashActivity) this);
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
