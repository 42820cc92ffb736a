package app.requisition.download;

import galrerio.cloud.app.ui.requisition.RequisitionViewModel;

import app.data.repository.UserRepository2;

import j.o.w;
import j.o.z;

import m.a.a;

public final class RequisitionViewModelFactory implements j.l.a.b {
    public final a<UserRepository2> repositoryProvider;

    /**
     * Builds a new RequisitionViewModel on each call, taking the repository from the provider each
     * time; handle is not used.
     */
    @Override // j.l.a.b
    public z a(w handle) {
        return new RequisitionViewModel(this.repositoryProvider.get());
    }

    public RequisitionViewModelFactory(a<UserRepository2> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }
}
