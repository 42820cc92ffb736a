package app.ui.main;

import android.os.Bundle;

import app.ui.base.BaseActivity;
import app.ui.base.BaseViewModel;

import j.o.b0;

/**
 * Activity base that creates its component manager lazily and injects the activity before the
 * superclass onCreate runs.
 */
public abstract class Hilt_MainActivity<VM extends BaseViewModel, VB extends j.a0.a> extends BaseActivity<VM, VB> implements l.a.b.b {

    public volatile l.a.a.c.c.a componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object d() {
        // Double-checked locking. The volatile read skips the lock once the manager exists, and
        // the second check stops two threads from each creating one.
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
        ((MainActivityInjector) d()).injectMainActivity((MainActivity) this);
        // Injection happens first, so injected members are already set when super.onCreate runs.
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
