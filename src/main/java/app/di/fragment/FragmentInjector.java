/*
 * Injection hook that InjectableFragment calls on its generated component.
 */
package app.di.fragment;

public interface FragmentInjector {

    void inject(CommentDialogFragment fragment);

}
