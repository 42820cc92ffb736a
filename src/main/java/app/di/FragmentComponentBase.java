package app.di;

import galrerio.cloud.app.ui.dialog.comment.FragmentInjector;
import app.di.dialog.DialogInjector;

/**
 * Extended by FragmentComponent in AppComponent, which implements the inject methods of both
 * injectors.
 */
public abstract class FragmentComponentBase implements FragmentInjector, DialogInjector, l.a.b.a {

}
