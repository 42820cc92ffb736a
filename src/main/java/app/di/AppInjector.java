/*
 * Hook that BaseApplication.onCreate calls to inject the App; AppComponent implements it.
 */
package app.di;

import galrerio.cloud.app.app.App;

public interface AppInjector {
    void injectApp(App app);
}
