package app.requisition.download;

import android.os.Bundle;

import galrerio.cloud.app.ui.requisition.RequisitionActivity;

import app.ui.base.BaseActivity;
import app.ui.base.BaseViewModel;

import j.o.b0;

public abstract class BaseViewModelActivity<VM extends BaseViewModel, VB extends j.a0.a> extends BaseActivity<VM, VB> implements l.a.b.b {
    public volatile l.a.a.c.c.a componentManager;
    public final Object componentLock = new Object();

    @Override // l.a.b.b
    public final Object d() {
        // Double-checked locking on componentLock. componentManager is volatile, so a reader
        // outside the lock sees a fully built instance, and only one is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new l.a.a.c.c.a(this);
                }
            }
        }
        return this.componentManager.d();
    }

    /**
     * Injection runs before super.onCreate, so injected members are set first. The casts require
     * d() to return a RequisitionActivityInjector and this to be a RequisitionActivity; anything
     * else throws ClassCastException.
     */
    @Override
    public void onCreate(Bundle bundle) {
        ((RequisitionActivityInjector) d()).inject((RequisitionActivity) this);
        super.onCreate(bundle);
    }

    @Override
    public b0.b k() {
        b0.b factory = k.b.a.c.a.C0(this);
        // Falls back to super.k() only when C0 returns null.
        return factory != null ? factory : super.k();
    }
}
