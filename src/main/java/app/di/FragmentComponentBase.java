/*
 * Gathers the fragment and dialog injection methods; AppComponent's FragmentComponent extends it
 * and implements both.
 */
package app.di;

import app.di.fragment.FragmentInjector;
import app.di.dialog.DialogInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponentBase implements FragmentInjector, DialogInjector, FragmentComponent, GeneratedComponent {

}
