package app.ui.main;

import app.data.repository.UserRepository2;

import j.o.w;
import j.o.z;

public final class MainViewModelFactory implements j.l.a.b {

    public final m.a.a<UserRepository2> viewModelProvider;

    public MainViewModelFactory(m.a.a<UserRepository2> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public z a(w extras) {
        // Each call builds a new MainViewModel, taking the repository from the provider at that
        // moment.
        return new MainViewModel(viewModelProvider.get());
    }
}
