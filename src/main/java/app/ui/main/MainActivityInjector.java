/*
 * Injection hook for MainActivity, implemented by AppComponent's ActivityComponent.
 */
package app.ui.main;

import galrerio.cloud.app.ui.main.MainActivity;

public interface MainActivityInjector {

    void injectMainActivity(MainActivity activity);
}
