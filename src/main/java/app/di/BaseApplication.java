package app.di;

import android.app.Application;

import galrerio.cloud.app.app.App;

public abstract class BaseApplication extends Application implements l.a.b.b {

    public final l.a.a.c.c.c componentManager;

    public BaseApplication() {
        // Created in the constructor, so d() already works before onCreate runs.
        this.componentManager = new l.a.a.c.c.c(new l.a.a.c.c.d() {
        });
    }

    @Override
    public final Object d() {
        return this.componentManager.d();
    }

    @Override
    public void onCreate() {
        ((AppInjector) this.componentManager.d()).injectApp((App) this);
        // The app is injected before super.onCreate runs.
        super.onCreate();
    }
}
