/*
 * Injection hook that InjectableDialogFragment calls on its generated component.
 */
package app.di.dialog;

public interface DialogInjector {

    void inject(HistoryDialogFragment fragment);

}
