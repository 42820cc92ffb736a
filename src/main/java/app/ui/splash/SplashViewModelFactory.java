package app.ui.splash;

import app.data.repository.UserRepository2;

import j.o.w;
import j.o.z;

public final class SplashViewModelFactory implements j.l.a.b {

    public final m.a.a<UserRepository2> viewModelProvider;

    public SplashViewModelFactory(m.a.a<UserRepository2> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public z a(w extras) {
        // Each call gives a fresh SplashViewModel, taking the repository from the provider each
        // time.
        return new SplashViewModel(viewModelProvider.get());
    }
}
