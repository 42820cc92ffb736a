/*
 * DialogFragment base that performs Hilt field injection when it is attached. Either onAttach
 * overload runs injectIfNeeded, which wraps the base context into hiltContext and injects through
 * a fragment component built once on demand. After that, getContext and the layout inflater expose
 * the wrapped context. A re-attach to another activity is rejected.
 */
package app.di.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment extends DialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Generated component used by the fragments.
     */
    public volatile FragmentComponentManager componentManager;

    // Context wrapper handed out by getContext() once the fragment is injected.
    public ContextWrapper hiltContext;

    public final Object componentLock = new Object();

    /**
     * The volatile field lets the unlocked read skip the lock after creation, and the second check
     * under componentLock stops concurrent callers from creating two managers.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    /** Injects the fragment if this fragment has not yet been injected. */
    public final void injectIfNeeded() {
        // A non-null hiltContext marks the fragment as injected, so repeated onAttach calls inject
        // only once. The cast below requires this instance to be a CommentDialogFragment.
        if (hiltContext == null) {
            Context context = super.getContext();
            hiltContext = new ViewComponentManager.FragmentContextWrapper(context, this);
            ((FragmentInjector) generatedComponent()).inject((CommentDialogFragment) this);
        }
    }

    /**
     * Gives null before injection, since hiltContext is assigned only in injectIfNeeded.
     */
    @Override
    public Context getContext() {
        return hiltContext;
    }

    @Override
    public void onAttach(Activity activity) {
        // Starts true so the first attach, with no stored context, passes. It becomes false when
        // unwrapping the stored context reaches an object other than this activity, which makes
        // checkState fail.
        boolean sameActivity = true;
        super.onAttach(activity);
        Context context = this.hiltContext;
        if (context != null) {
            // Unwrap the stored context down to the activity it was created for.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context != activity) {
                sameActivity = false;
            }
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    /**
     * Rewraps the base inflater's context so inflated views carry the fragment-bound wrapper.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);

        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(baseInflater, this));
    }
}
