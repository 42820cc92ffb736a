package app.ui.splash;

import android.os.Bundle;

import j.b.c.h;
import j.o.b0;

public abstract class Hilt_SplashActivity extends h implements l.a.b.b {

    public volatile l.a.a.c.c.a componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object d() {
        // Double-checked locking. The volatile field lets later calls skip the lock, and the
        // re-check prevents a second manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new l.a.a.c.c.a(this);
                }
            }
        }

        return componentManager.d();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((SplashActivityInjector) d()).injectSplashActivity((SplashActivity) this);
        // Injection precedes super.onCreate, so members are set before the superclass creation
        // steps.
        super.onCreate(savedInstanceState);
    }

    @Override
    public b0.b k() {
        b0.b factory = k.b.a.c.a.C0(this);
        if (factory != null) {
            return factory;
        }
        return super.k();
    }
}
