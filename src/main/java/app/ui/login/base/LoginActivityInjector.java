/*
 * Injection hook that InjectableLoginActivity calls on its generated component in onCreate.
 */
package app.ui.login.base;

import galrerio.cloud.app.ui.login.LoginActivity;

public interface LoginActivityInjector {

    void inject(LoginActivity activity);

}
