/*
 * Gathers what an activity-level component must offer: injection for the login, main, requisition
 * and splash activities, the activity view-model factory set and a fragment component builder;
 * AppComponent's ActivityComponent extends it.
 */
package app.di;

import app.ui.login.base.LoginActivityInjector;
import app.ui.main.MainActivityInjector;
import app.requisition.download.RequisitionActivityInjector;
import app.ui.splash.SplashActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ComponentBase implements LoginActivityInjector, MainActivityInjector, RequisitionActivityInjector, SplashActivityInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {

}
