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

import j.o.b0;

import k.c.a.x;

import n.d0;

import q.c0;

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
     * k.b.a.c.a.V2.
     */
    public final l.a.a.c.d.a savedStateRegistry;
    public final DataModule dataModule;

    public final NetworkModule networkModule;

    public final StoreModule storeModule;

    /**
     * Null until providerOf first runs, then reused.
     */
    public volatile m.a.a<UserRepository2> viewModelFactoryProvider;

    /**
     * Each holder starts as an l.b.c instance. A provider treats that type as not yet created and
     * swaps in the real object once.
     */
    public volatile Object userStore = new l.b.c();
    public volatile Object databaseHolder = new l.b.c();

    public volatile Object requestDaoHolder = new l.b.c();

    public volatile Object moshiHolder = new l.b.c();

    public volatile Object retrofitHolder = new l.b.c();

    public volatile Object apiHolder = new l.b.c();

    public volatile Object repositoryHolder = new l.b.c();

    public volatile Object mainRepositoryHolder = new l.b.c();

    /**
     * Hands out a single lazily created lifecycle object, and a new ViewModelComponent on each
     * request.
     */
    public final class ViewModelComponentBuilder extends ViewModelComponentBase {
        public ViewModelComponentBuilder(ActivityComponentBuilder activityComponentBuilder) {
        }

        public volatile Object lifecycle = new l.b.c();

        @Override
        public l.a.a.a b() {
            // The unlocked read serves the common case. The re-read under the lock on the initial
            // l.b.c instance stops two threads from both creating one.
            Object instance = this.lifecycle;
            if (instance instanceof l.b.c) {
                synchronized (instance) {
                    Object result = this.lifecycle;
                    if (result instanceof l.b.c) {
                        result = new l.a.a.c.c.b.e();
                        l.b.a.a(this.lifecycle, result);
                        this.lifecycle = result;
                    }
                    instance = result;
                }
            }
            return (l.a.a.a) instance;
        }

        @Override
        public l.a.a.c.a.a a() {
            // Not cached; every call returns a new ViewModelComponent.
            return new ViewModelComponent(null);
        }


        public final class ViewModelComponent implements l.a.a.c.a.a {
            public ViewModelComponent(ActivityComponentBuilder activityComponentBuilder) {
            }

            public Activity activity;
        }

        public final class ActivityComponent extends ComponentBase {
            public ActivityComponent(Activity activity, ActivityComponentBuilder activityComponentBuilder) {
                this.activity = activity;
            }

            @Override
            public void injectLoginActivity(LoginActivity activity) {
            }

            /**
             * Builds this activity's view-model factory set: a map from view-model class name to a
             * factory provider, wrapped in one j.l.a.a factory.
             */
            @Override
            public Set<b0.b> d() {
                Activity activity = this.activity;
                Application application = k.b.a.c.a.V2(savedStateRegistry);
                // Sized for the five entries put below.
                l.b.b mapBuilder = new l.b.b<>(5);
                m.a.a<HistoryDialogViewModelFactory> historyDialogProvider = historyDialogViewModelFactory;
                // Each provider is created once per ActivityComponent and kept in its field. The
                // id passed must match its case in SwitchingProvider.get.
                if (historyDialogProvider == null) {
                    historyDialogProvider = new SwitchingProvider<>(0);
                    historyDialogViewModelFactory = historyDialogProvider;
                }
                mapBuilder.a.put("galrerio.cloud.app.ui.dialog.history.HistoryDialogViewModel", historyDialogProvider);
                m.a.a<LoginViewModelFactory> loginProvider = loginViewModelFactory;
                if (loginProvider == null) {
                    loginProvider = new SwitchingProvider<>(1);
                    loginViewModelFactory = loginProvider;
                }
                mapBuilder.a.put("galrerio.cloud.app.ui.login.LoginViewModel", loginProvider);
                m.a.a<MainViewModelFactory> mainProvider = mainViewModelFactory;
                if (mainProvider == null) {
                    mainProvider = new SwitchingProvider<>(2);
                    mainViewModelFactory = mainProvider;
                }
                mapBuilder.a.put("galrerio.cloud.app.ui.main.MainViewModel", mainProvider);
                m.a.a<RequisitionViewModelFactory> requisitionProvider = requisitionViewModelFactory;
                if (requisitionProvider == null) {
                    requisitionProvider = new SwitchingProvider<>(3);
                    requisitionViewModelFactory = requisitionProvider;
                }
                mapBuilder.a.put("galrerio.cloud.app.ui.requisition.RequisitionViewModel", requisitionProvider);
                m.a.a<SplashViewModelFactory> splashProvider = splashViewModelFactory;
                if (splashProvider == null) {
                    splashProvider = new SwitchingProvider<>(4);
                    splashViewModelFactory = splashProvider;
                }
                mapBuilder.a.put("galrerio.cloud.app.ui.splash.SplashViewModel", splashProvider);
                // Five keys were put, so the unmodifiable branch is always taken and callers
                // cannot alter the map.
                Map map = mapBuilder.a.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(mapBuilder.a);
                // Throws ClassCastException if the activity is not a ComponentActivity.
                ComponentActivity componentActivity = (ComponentActivity) activity;
                Bundle extras;
                // An activity with no intent passes null extras to both factories.
                if (activity.getIntent() != null) {
                    extras = activity.getIntent().getExtras();
                } else {
                    extras = null;
                }
                j.o.x savedStateFactory = new j.o.x(application, componentActivity, extras);
                return Collections.<b0.b>singleton(new j.l.a.a(componentActivity, extras, savedStateFactory, map));
            }

            @Override
            public void injectRequisitionActivity(RequisitionActivity activity) {
            }

            @Override
            public void injectSplashActivity(SplashActivity activity) {
            }

            @Override
            public void injectMainActivity(MainActivity activity) {
            }

            public volatile m.a.a<HistoryDialogViewModelFactory> historyDialogViewModelFactory;

            public volatile m.a.a<LoginViewModelFactory> loginViewModelFactory;

            public volatile m.a.a<MainViewModelFactory> mainViewModelFactory;

            public volatile m.a.a<RequisitionViewModelFactory> requisitionViewModelFactory;

            public volatile m.a.a<SplashViewModelFactory> splashViewModelFactory;

            public final Activity activity;

            /**
             * Ids 0 to 4 map to the five factories in the order d() registers them, and any other
             * id throws AssertionError. Each get() builds a new factory, but all share the single
             * repository provider from providerOf.
             */
            public final class SwitchingProvider<T> implements m.a.a<T> {
                public final int id;

                public SwitchingProvider(int id) {
                    this.id = id;
                }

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

            public final class FragmentComponent extends FragmentComponentBase {

                public FragmentComponent(Fragment fragment, ActivityComponentBuilder activityComponentBuilder) {
                }

                @Override
                public void inject(HistoryDialogFragment fragment) {
                    // Receives the same UserRepository2 instance as every view-model factory.
                    fragment.userRepository = factory(AppComponent.this);
                }

                @Override
                public void inject(CommentDialogFragment fragment) {
                    // The result is discarded, but the call still creates the shared repository
                    // and its dependencies if they do not exist yet.
                    factory(AppComponent.this);
                }
            }

            public final class FragmentComponentBuilder implements l.a.a.c.a.c {
                public FragmentComponentBuilder(ActivityComponentBuilder activityComponentBuilder) {
                }

                public Fragment fragment;
            }

            @Override
            public l.a.a.c.a.c f() {
                // Not cached; each call returns a new builder.
                return new FragmentComponentBuilder(null);
            }
        }

    }

    public final class ActivityRetainedComponentBuilder implements l.a.a.c.a.b {
        public ActivityRetainedComponentBuilder(ActivityComponentBuilder activityComponentBuilder) {
        }
    }

    /**
     * The id is ignored. get() always returns the single UserRepository2 from factory(), so
     * repeated calls give the same instance.
     */
    public final class SingletonProvider<T> implements m.a.a<T> {
        public SingletonProvider(int id) {
        }

        @Override
        public T get() {
            return (T) factory(AppComponent.this);
        }
    }

    /**
     * Only stores the modules. Nothing is created until a provider method first asks for it.
     */
    public AppComponent(DataModule dataModule, l.a.a.c.d.a savedStateHandle, StoreModule storeModule, NetworkModule networkModule, ActivityComponentBuilder activityComponentBuilder) {
        super();
        this.savedStateRegistry = savedStateHandle;
        this.storeModule = storeModule;
        this.networkModule = networkModule;
        this.dataModule = dataModule;
    }


    @Override
    public l.a.a.c.a.b b() {
        return new ActivityRetainedComponentBuilder(null);
    }

    @Override
    public void injectApp(App app) {
    }

    /**
     * Creates the single UserRepository2 on the first call. Locks nest in dependency order: this
     * holder, then auth store, session handle and database, then repository, API, Moshi and
     * Retrofit.
     */
    public static UserRepository2 factory(AppComponent self) {
        Object localField = self.mainRepositoryHolder;
        if (localField instanceof l.b.c) {
            synchronized (localField) {
                localField = self.mainRepositoryHolder;
                // Re-read under the lock, so a thread that waited does not build a second
                // repository.
                if (localField instanceof l.b.c) {
                    localField = new UserRepository2(self.provideUserStore(), self.provideRequestDao(), self.provideRepository());
                    l.b.a.a(self.mainRepositoryHolder, localField);
                    self.mainRepositoryHolder = localField;
                }
            }
        }
        return (UserRepository2) localField;
    }

    /**
     * Not locked. Concurrent first calls may each store their own SingletonProvider, and all of
     * them still resolve to the same repository through factory().
     */
    public static m.a.a<UserRepository2> providerOf(AppComponent self) {
        m.a.a<UserRepository2> localField = self.viewModelFactoryProvider;
        if (localField == null) {
            localField = self.new SingletonProvider<UserRepository2>(0);
            self.viewModelFactoryProvider = localField;
        }
        return localField;
    }


    /**
     * Built once from the Application obtained via savedStateRegistry, then shared.
     */
    public final AuthStore provideUserStore() {
        Object localField = userStore;
        if (localField instanceof l.b.c) {
            synchronized (localField) {
                localField = userStore;
                if (localField instanceof l.b.c) {
                    Application application = k.b.a.c.a.V2(savedStateRegistry);
                    localField = new PrefsAuthStore(application);
                    l.b.a.a(this.userStore, localField);
                    userStore = localField;
                }
            }
        }
        return (AuthStore) localField;
    }

    public final ChironDatabase provideDatabase() {
        Object localField = databaseHolder;
        if (localField instanceof l.b.c) {
            synchronized (localField) {
                localField = databaseHolder;
                if (localField instanceof l.b.c) {
                    // Built once from storeModule and the Application. The session handle below
                    // depends on it.
                    localField = j.r.a.U(storeModule, k.b.a.c.a.V2(savedStateRegistry));
                    l.b.a.a(this.databaseHolder, localField);
                    databaseHolder = localField;
                }
            }
        }
        return (ChironDatabase) localField;
    }

    /**
     * Creates the database first if needed, while holding this holder's lock.
     */
    public final SessionHandle provideRequestDao() {
        Object localField = requestDaoHolder;
        if (localField instanceof l.b.c) {
            synchronized (localField) {
                localField = requestDaoHolder;
                if (localField instanceof l.b.c) {
                    ChironDatabase database = provideDatabase();
                    localField = database.sessionHandle();
                    // A null session handle throws NullPointerException before anything is stored.
                    // The holder keeps its l.b.c value, so the next call tries again.
                    Objects.requireNonNull(localField, "Cannot return null from a non-@Nullable @Provides method");
                    l.b.a.a(this.requestDaoHolder, localField);
                    requestDaoHolder = localField;
                }
            }
        }
        return (SessionHandle) localField;
    }

    public final x provideMoshi() {
        Object localField = moshiHolder;
        if (localField instanceof l.b.c) {
            synchronized (localField) {
                localField = moshiHolder;
                if (localField instanceof l.b.c) {
                    x.a builder = new x.a();
                    k.c.a.a0.a.b adapterFactory = new k.c.a.a0.a.b();
                    // Inserts the adapter factory at position b and then advances b, so a factory
                    // added the same way later goes after it.
                    builder.a.add(builder.b++, adapterFactory);
                    localField = new x(builder);
                    l.b.a.a(this.moshiHolder, localField);
                    moshiHolder = localField;
                }
            }
        }
        return (x) localField;
    }

    public final d0 provideRetrofit() {
        Object localField = retrofitHolder;
        if (localField instanceof l.b.c) {
            synchronized (localField) {
                localField = retrofitHolder;
                if (localField instanceof l.b.c) {
                    // Created once from networkModule and the Application, and reused by
                    // provideApi.
                    localField = j.r.a.V(networkModule, k.b.a.c.a.V2(savedStateRegistry));
                    l.b.a.a(this.retrofitHolder, localField);
                    retrofitHolder = localField;
                }
            }
        }
        return (d0) localField;
    }

    public final c0 provideApi() {
        Object localField = apiHolder;
        if (localField instanceof l.b.c) {
            synchronized (localField) {
                localField = apiHolder;
                if (localField instanceof l.b.c) {
                    // Moshi and Retrofit are resolved under their own locks while this one is
                    // held.
                    localField = j.r.a.W(networkModule, provideMoshi(), provideRetrofit());
                    l.b.a.a(this.apiHolder, localField);
                    apiHolder = localField;
                }
            }
        }
        return (c0) localField;
    }

    public final ApiService provideRepository() {
        Object localField = repositoryHolder;
        if (localField instanceof l.b.c) {
            synchronized (localField) {
                localField = repositoryHolder;
                if (localField instanceof l.b.c) {
                    // Wraps the single object from provideApi. This is the ApiService passed to
                    // UserRepository2.
                    localField = j.r.a.X(dataModule, provideApi());
                    l.b.a.a(this.repositoryHolder, localField);
                    repositoryHolder = localField;
                }
            }
        }
        return (ApiService) localField;
    }

}
