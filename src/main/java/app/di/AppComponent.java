/*
 * Builds and caches the app's shared objects, and the scoped components that hand them to
 * activities, fragments and view models. Each singleton sits in a volatile holder that starts as a
 * MemoizedSentinel and is filled on first request, under a lock on that sentinel. As a result,
 * provideUserRepository pulls in the auth store, database, session handle, Moshi, OkHttpClient,
 * Retrofit and ApiService in one chain. The nested builders lead from
 * ActivityRetainedComponentBuilder to ViewModelComponentBuilder, then through ViewModelComponent
 * (which needs activity() before build()) to an ActivityComponent and its FragmentComponent. The
 * view-model factories reach the repository through providerOf and HistoryDialogFragment through
 * provideUserRepository, so both paths share a single UserRepository2.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import galrerio.cloud.app.app.App;
import app.data.api.ApiService;
import galrerio.cloud.app.data.local.db.ChironDatabase;
import app.auth.session.SessionHandle;
import app.auth.storage.AuthStore;
import app.auth.storage.PrefsAuthStore;
import app.data.repository.UserRepository2;
import galrerio.cloud.app.module.DataModule;
import galrerio.cloud.app.module.NetworkModule;
import galrerio.cloud.app.module.StoreModule;
import app.di.fragment.CommentDialogFragment;
import app.di.dialog.HistoryDialogFragment;
import app.di.dialog.HistoryDialogViewModelFactory;
import galrerio.cloud.app.ui.login.LoginActivity;
import app.ui.login.base.LoginViewModelFactory;
import galrerio.cloud.app.ui.main.MainActivity;
import app.ui.main.MainViewModelFactory;
import galrerio.cloud.app.ui.requisition.RequisitionActivity;
import app.requisition.download.RequisitionViewModelFactory;
import galrerio.cloud.app.ui.splash.SplashActivity;
import app.ui.splash.SplashViewModelFactory;

import androidx.hilt.lifecycle.HiltViewModelFactory;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Application-level component that lazily creates and holds the app's singletons
 *
 */
public final class AppComponent extends ApplicationComponentBase {
    /**
     * Source of the Application instance. Every provider that needs one passes this field to
     * ApplicationContextModule_ProvideApplicationFactory.provideApplication.
     */
    public final ApplicationContextModule applicationContextModule;
    /**
     * Turns the shared Retrofit into the ApiService inside provideApiService.
     */
    public final DataModule dataModule;

    /**
     * Builds both the OkHttpClient and the Retrofit; provideRetrofit passes it the memoized Moshi
     * and client, so Retrofit uses the same client that provideOkHttpClient returns.
     */
    public final NetworkModule networkModule;

    /**
     * Opens the database from the Application inside provideDatabase.
     */
    public final StoreModule storeModule;

    /**
     * Null until providerOf first runs, which in this class happens when a SwitchingProvider
     * builds a view-model factory; after that it is reused without locking.
     */
    public volatile Provider<UserRepository2> userRepositoryProvider;

    /**
     * Each holder starts as a MemoizedSentinel instance. A provider treats that type as not yet created and
     * swaps in the real object once.
     */
    public volatile Object authStoreHolder = new MemoizedSentinel();
    /**
     * Filled by provideDatabase, which in this class only provideUserDao calls, so the database
     * opens with the first session handle request.
     */
    public volatile Object databaseHolder = new MemoizedSentinel();

    /**
     * Holds the SessionHandle returned by the shared database's userDao().
     */
    public volatile Object userDaoHolder = new MemoizedSentinel();

    /**
     * One Moshi, shared with Retrofit through provideRetrofit.
     */
    public volatile Object moshiHolder = new MemoizedSentinel();

    /**
     * One client per component, reused for Retrofit.
     */
    public volatile Object okHttpClientHolder = new MemoizedSentinel();

    /**
     * Filled by provideRetrofit, which provideApiService calls while holding its own lock.
     */
    public volatile Object retrofitHolder = new MemoizedSentinel();

    public volatile Object apiServiceHolder = new MemoizedSentinel();

    /**
     * The app-wide repository, filled by the static provideUserRepository, which fragment
     * components and SingletonProvider call with AppComponent.this.
     */
    public volatile Object userRepositoryHolder = new MemoizedSentinel();

    /**
     * Activity-retained scope: keeps one ActivityRetainedLifecycle per instance and hands out
     * builders for activity components. The constructor argument is ignored, and
     * ActivityRetainedComponentBuilder.build() makes a new instance on each call.
     */
    public final class ViewModelComponentBuilder extends ViewModelComponentBase {
        public ViewModelComponentBuilder(ActivityComponentBuilder activityComponentBuilder) {
        }

        /**
         * Per ViewModelComponentBuilder instance: repeated getActivityRetainedLifecycle calls on
         * one instance return the same object, while a new instance starts with a fresh sentinel.
         */
        public volatile Object lifecycle = new MemoizedSentinel();

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The unlocked read serves the common case. The re-read under the lock on the initial
            // MemoizedSentinel instance stops two threads from both creating one.
            Object instance = this.lifecycle;
            if (instance instanceof MemoizedSentinel) {
                synchronized (instance) {
                    Object result = this.lifecycle;
                    if (result instanceof MemoizedSentinel) {
                        result = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
                        result = DoubleCheck.reentrantCheck(this.lifecycle, result);
                        this.lifecycle = result;
                    }
                    instance = result;
                }
            }
            return (ActivityRetainedLifecycle) instance;
        }

        /**
         * Returns a fresh ViewModelComponent builder on each call; callers must set the activity
         * before build().
         */
        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ViewModelComponent(null);
        }


        /**
         * Builder that captures an Activity and wraps it in a new ActivityComponent; its
         * constructor argument is ignored.
         */
        public final class ViewModelComponent implements ActivityComponentBuilder {
            public ViewModelComponent(ActivityComponentBuilder activityComponentBuilder) {
            }

            /**
             * Null until activity() runs. build() passes whatever is stored, so building first
             * gives a component whose getActivityViewModelFactory throws on the null activity.
             */
            public Activity activity;

            /**
             * Returns this for chaining; a second call replaces the stored activity.
             */
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityComponent build() {
                return new ActivityComponent(activity, null);
            }
        }

        /**
         * One per activity: builds that activity's view-model factory set and its fragment
         * builders, caching the five factory providers in its own fields.
         */
        public final class ActivityComponent extends ComponentBase {
            public ActivityComponent(Activity activity, ActivityComponentBuilder activityComponentBuilder) {
                this.activity = activity;
            }

            @Override
            public void inject(LoginActivity activity) {
            }

            /**
             * Builds this activity's view-model factory set: a map from view-model class name to a
             * factory provider, wrapped in one HiltViewModelFactory.
             */
            @Override
            public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
                Activity activity = this.activity;
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
                // Sized for the five entries added below.
                MapBuilder mapBuilder = MapBuilder.newMapBuilder(5);
                // Each provider is made on first use and cached in its field, so later calls reuse
                // it. The check is unlocked, so concurrent first calls may each make one; each
                // SwitchingProvider holds only its id, so either one behaves the same.
                Provider<HistoryDialogViewModelFactory> historyDialogProvider = historyDialogViewModelFactory;
                if (historyDialogProvider == null) {
                    historyDialogProvider = new SwitchingProvider<>(0);
                    historyDialogViewModelFactory = historyDialogProvider;
                }
                // Keys are view-model class names, which HiltViewModelFactory matches against the
                // class being requested.
                mapBuilder.put("galrerio.cloud.app.ui.dialog.history.HistoryDialogViewModel", historyDialogProvider);
                Provider<LoginViewModelFactory> loginProvider = loginViewModelFactory;
                if (loginProvider == null) {
                    loginProvider = new SwitchingProvider<>(1);
                    loginViewModelFactory = loginProvider;
                }
                mapBuilder.put("galrerio.cloud.app.ui.login.LoginViewModel", loginProvider);
                Provider<MainViewModelFactory> mainProvider = mainViewModelFactory;
                if (mainProvider == null) {
                    mainProvider = new SwitchingProvider<>(2);
                    mainViewModelFactory = mainProvider;
                }
                mapBuilder.put("galrerio.cloud.app.ui.main.MainViewModel", mainProvider);
                Provider<RequisitionViewModelFactory> requisitionProvider = requisitionViewModelFactory;
                if (requisitionProvider == null) {
                    requisitionProvider = new SwitchingProvider<>(3);
                    requisitionViewModelFactory = requisitionProvider;
                }
                mapBuilder.put("galrerio.cloud.app.ui.requisition.RequisitionViewModel", requisitionProvider);
                Provider<SplashViewModelFactory> splashProvider = splashViewModelFactory;
                if (splashProvider == null) {
                    splashProvider = new SwitchingProvider<>(4);
                    splashViewModelFactory = splashProvider;
                }
                mapBuilder.put("galrerio.cloud.app.ui.splash.SplashViewModel", splashProvider);
                // Example: a request for MainViewModel finds the key registered third, whose
                // provider has id 2 and yields a MainViewModelFactory that creates the view model.
                Map map = mapBuilder.build();
                // Throws ClassCastException unless the activity is a ComponentActivity; a null
                // activity passes the cast and then fails at getIntent().
                ComponentActivity componentActivity = (ComponentActivity) activity;
                Bundle extras;
                // Intent extras become the SavedStateHandle defaults; an activity without an
                // intent gets null extras.
                if (activity.getIntent() != null) {
                    extras = activity.getIntent().getExtras();
                } else {
                    extras = null;
                }
                // Handles any view-model class that has no entry in the map.
                SavedStateViewModelFactory savedStateFactory = new SavedStateViewModelFactory(application, componentActivity, extras);
                // A single-element set: callers always get exactly this one factory.
                return Collections.<ViewModelProvider.Factory>singleton(new HiltViewModelFactory(componentActivity, extras, savedStateFactory, map));
            }

            @Override
            public void inject(RequisitionActivity activity) {
            }

            @Override
            public void injectSplashActivity(SplashActivity activity) {
            }

            @Override
            public void injectMainActivity(MainActivity activity) {
            }

            /**
             * The five provider fields belong to each ActivityComponent, so every activity builds
             * its own, yet all of them reach the same repository through providerOf.
             */
            public volatile Provider<HistoryDialogViewModelFactory> historyDialogViewModelFactory;

            public volatile Provider<LoginViewModelFactory> loginViewModelFactory;

            public volatile Provider<MainViewModelFactory> mainViewModelFactory;

            public volatile Provider<RequisitionViewModelFactory> requisitionViewModelFactory;

            public volatile Provider<SplashViewModelFactory> splashViewModelFactory;

            /**
             * Set once by the constructor, from the ViewModelComponent builder.
             */
            public final Activity activity;

            /**
             * Ids 0 to 4 map to the five factories in the order getActivityViewModelFactory
             * registers them, and any other id throws AssertionError. Each get() builds a new
             * factory, but all share the single repository provider from providerOf.
             */
            public final class SwitchingProvider<T> implements Provider<T> {
                public final int id;

                public SwitchingProvider(int id) {
                    this.id = id;
                }

                /**
                 * Example: id 2 returns a new MainViewModelFactory holding the SingletonProvider
                 * from providerOf; that provider's get() calls provideUserRepository, which builds
                 * the repository only on the first call.
                 */
                @Override
                public T get() {
                    switch (id) {
                        case 0:
                            return (T) new HistoryDialogViewModelFactory(providerOf(AppComponent.this));
                        case 1:
                            return (T) new LoginViewModelFactory(providerOf(AppComponent.this));
                        case 2:
                            return (T) new MainViewModelFactory(providerOf(AppComponent.this));
                        case 3:
                            return (T) new RequisitionViewModelFactory(providerOf(AppComponent.this));
                        case 4:
                            return (T) new SplashViewModelFactory(providerOf(AppComponent.this));
                        default:
                            throw new AssertionError(id);
                    }
                }
            }

            /**
             * One per fragment: injects fragments straight from the app-wide repository. The
             * fragment and builder arguments are ignored.
             */
            public final class FragmentComponent extends FragmentComponentBase {

                public FragmentComponent(Fragment fragment, ActivityComponentBuilder activityComponentBuilder) {
                }

                /**
                 * Sets the field directly, so the fragment's userRepository is the shared
                 * UserRepository2 once this returns; it must run before the fragment reads that
                 * field.
                 */
                @Override
                public void inject(HistoryDialogFragment fragment) {
                    fragment.userRepository = provideUserRepository(AppComponent.this);
                }

                @Override
                public void inject(CommentDialogFragment fragment) {
                    provideUserRepository(AppComponent.this);
                }
            }

            /**
             * Collects a fragment and builds a FragmentComponent; each fragmentComponentBuilder()
             * call gives a new builder.
             */
            public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
                public FragmentComponentBuilder(ActivityComponentBuilder activityComponentBuilder) {
                }

                /**
                 * Null until fragment() runs; build() does not pass it into the component's state.
                 */
                public Fragment fragment;

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    this.fragment = fragment;
                    return this;
                }

                /**
                 * Builds a fresh FragmentComponent on each call.
                 */
                @Override
                public FragmentComponent build() {
                    return new FragmentComponent(fragment, null);
                }
            }

            /**
             * A new builder on each call, tied to this ActivityComponent.
             */
            @Override
            public FragmentComponentBuilder fragmentComponentBuilder() {
                return new FragmentComponentBuilder(null);
            }
        }

    }

    /**
     * Each build() gives a new ViewModelComponentBuilder, so each retained scope gets its own
     * lifecycle holder.
     */
    public final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        public ActivityRetainedComponentBuilder(ActivityComponentBuilder activityComponentBuilder) {
        }

        @Override
        public ViewModelComponentBuilder build() {
            return new ViewModelComponentBuilder(null);
        }
    }

    /**
     * The id is ignored. get() always returns the single UserRepository2 from
     * provideUserRepository(), so repeated calls give the same instance.
     */
    public final class SingletonProvider<T> implements Provider<T> {
        public SingletonProvider(int id) {
        }

        @Override
        public T get() {
            return (T) provideUserRepository(AppComponent.this);
        }
    }

    /**
     * Only stores the four modules; the last argument is ignored. Nothing is built here, because
     * every singleton is created on its first request.
     */
    public AppComponent(DataModule dataModule, ApplicationContextModule applicationContextModule, StoreModule storeModule, NetworkModule networkModule, ActivityComponentBuilder activityComponentBuilder) {
        super();
        this.applicationContextModule = applicationContextModule;
        this.storeModule = storeModule;
        this.networkModule = networkModule;
        this.dataModule = dataModule;
    }


    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder(null);
    }

    @Override
    public void injectApp(App app) {
    }

    /**
     * Creates the single UserRepository2 on the first call. Locks nest in dependency order: this
     * holder, then auth store, session handle and database, then API service, Retrofit, Moshi and
     * OkHttpClient.
     */
    public static UserRepository2 provideUserRepository(AppComponent self) {
        Object localField = self.userRepositoryHolder;
        if (localField instanceof MemoizedSentinel) {
            // The lock is the holder's own sentinel, so different singletons can be created on
            // different threads at once. Once the holder holds the real object, the lock is never
            // taken again.
            synchronized (localField) {
                localField = self.userRepositoryHolder;
                if (localField instanceof MemoizedSentinel) {
                    // Each argument is the memoized instance, so a later provideAuthStore(),
                    // provideUserDao() or provideApiService() call returns the very object this
                    // repository holds.
                    localField = new UserRepository2(self.provideAuthStore(), self.provideUserDao(), self.provideApiService());
                    localField = DoubleCheck.reentrantCheck(self.userRepositoryHolder, localField);
                    self.userRepositoryHolder = localField;
                }
            }
        }
        return (UserRepository2) localField;
    }

    /**
     * Not locked. Concurrent first calls may each store their own SingletonProvider, and all of
     * them still resolve to the same repository through provideUserRepository().
     */
    public static Provider<UserRepository2> providerOf(AppComponent self) {
        Provider<UserRepository2> localField = self.userRepositoryProvider;
        if (localField == null) {
            // self.new binds the provider to this component, so its get() reaches this component's
            // repository.
            localField = self.new SingletonProvider<UserRepository2>(0);
            self.userRepositoryProvider = localField;
        }
        return localField;
    }


    /**
     * Built once from the Application obtained via applicationContextModule, then shared.
     */
    public final AuthStore provideAuthStore() {
        Object localField = authStoreHolder;
        if (localField instanceof MemoizedSentinel) {
            synchronized (localField) {
                localField = authStoreHolder;
                if (localField instanceof MemoizedSentinel) {
                    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
                    localField = new PrefsAuthStore(application);
                    localField = DoubleCheck.reentrantCheck(this.authStoreHolder, localField);
                    authStoreHolder = localField;
                }
            }
        }
        return (AuthStore) localField;
    }

    /**
     * Opens the database once through storeModule; in this class only provideUserDao calls it,
     * under the session handle's lock.
     */
    public final ChironDatabase provideDatabase() {
        Object localField = databaseHolder;
        if (localField instanceof MemoizedSentinel) {
            synchronized (localField) {
                localField = databaseHolder;
                if (localField instanceof MemoizedSentinel) {
                    localField = storeModule.provideDatabase( ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
                    localField = DoubleCheck.reentrantCheck(this.databaseHolder, localField);
                    databaseHolder = localField;
                }
            }
        }
        return (ChironDatabase) localField;
    }

    /**
     * Returns the SessionHandle from the shared database's userDao(); the database is resolved
     * first, under this holder's lock.
     */
    public final SessionHandle provideUserDao() {
        Object localField = userDaoHolder;
        if (localField instanceof MemoizedSentinel) {
            synchronized (localField) {
                localField = userDaoHolder;
                if (localField instanceof MemoizedSentinel) {
                    ChironDatabase database = provideDatabase();
                    localField = database.userDao();
                    // A null session handle throws NullPointerException before anything is stored.
                    // The holder keeps its MemoizedSentinel value, so the next call tries again.
                    Objects.requireNonNull(localField, "Cannot return null from a non-@Nullable @Provides method");
                    localField = DoubleCheck.reentrantCheck(this.userDaoHolder, localField);
                    userDaoHolder = localField;
                }
            }
        }
        return (SessionHandle) localField;
    }

    /**
     * Called by provideRetrofit while that method holds its own lock.
     */
    public final Moshi provideMoshi() {
        Object localField = moshiHolder;
        if (localField instanceof MemoizedSentinel) {
            synchronized (localField) {
                localField = moshiHolder;
                if (localField instanceof MemoizedSentinel) {
                    // The Kotlin reflection factory goes last, after the generated adapters.
                    localField = new Moshi.Builder().addLast(new KotlinJsonAdapterFactory()).build();
                    localField = DoubleCheck.reentrantCheck(this.moshiHolder, localField);
                    moshiHolder = localField;
                }
            }
        }
        return (Moshi) localField;
    }

    /**
     * Called by provideRetrofit while that method holds its own lock; the Application is fetched
     * from applicationContextModule only on the first call.
     */
    public final OkHttpClient provideOkHttpClient() {
        Object localField = okHttpClientHolder;
        if (localField instanceof MemoizedSentinel) {
            synchronized (localField) {
                localField = okHttpClientHolder;
                if (localField instanceof MemoizedSentinel) {
                    // Created once from networkModule and the Application, and reused by
                    // provideRetrofit.
                    localField = networkModule.provideOkHttpClient( ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
                    localField = DoubleCheck.reentrantCheck(this.okHttpClientHolder, localField);
                    okHttpClientHolder = localField;
                }
            }
        }
        return (OkHttpClient) localField;
    }

    /**
     * Called in this class only by provideApiService, so Retrofit, Moshi and the client are
     * created together when provideApiService first runs.
     */
    public final Retrofit provideRetrofit() {
        Object localField = retrofitHolder;
        if (localField instanceof MemoizedSentinel) {
            synchronized (localField) {
                localField = retrofitHolder;
                if (localField instanceof MemoizedSentinel) {
                    // Moshi and the OkHttpClient are resolved under their own locks while this one
                    // is held.
                    localField = networkModule.provideRetrofit(provideMoshi(), provideOkHttpClient());
                    localField = DoubleCheck.reentrantCheck(this.retrofitHolder, localField);
                    retrofitHolder = localField;
                }
            }
        }
        return (Retrofit) localField;
    }

    /**
     * In this class it is called only from provideUserRepository, under the repository lock, and
     * its own lock is then held while Retrofit is built.
     */
    public final ApiService provideApiService() {
        Object localField = apiServiceHolder;
        if (localField instanceof MemoizedSentinel) {
            synchronized (localField) {
                localField = apiServiceHolder;
                if (localField instanceof MemoizedSentinel) {
                    // Wraps the single object from provideRetrofit. This is the ApiService passed
                    // to UserRepository2.
                    localField = dataModule.provideApiService(provideRetrofit());
                    localField = DoubleCheck.reentrantCheck(this.apiServiceHolder, localField);
                    apiServiceHolder = localField;
                }
            }
        }
        return (ApiService) localField;
    }

}
