package app.di;

import app.ui.login.base.LoginActivityInjector;
import app.ui.main.MainActivityInjector;
import app.requisition.download.RequisitionActivityInjector;
import app.ui.splash.SplashActivityInjector;

/**
 * One component type implements all four activity injectors, so every activity injects through the
 * same class.
 */
public abstract class ComponentBase implements LoginActivityInjector, MainActivityInjector, RequisitionActivityInjector, SplashActivityInjector, l.a.a.c.b.a, l.a.a.c.c.e.a, l.a.b.a {

}
