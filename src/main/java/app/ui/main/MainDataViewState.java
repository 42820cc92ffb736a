/*
 * View state carrying the patient request list to display. Equality goes through
 * Intrinsics.areEqual, a null-safe equals, so two states with element-wise equal lists are equal;
 * a null list is allowed and hashes to 0.
 */
package app.ui.main;

import galrerio.cloud.app.data.model.PatientRequest;

import app.ui.base.ViewState;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MainDataViewState extends ViewState {

    public final List<PatientRequest> list;

    public MainDataViewState(List<PatientRequest> list) {
        this.list = list;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MainDataViewState)) return false;
        MainDataViewState that = (MainDataViewState) other;
        if (!Intrinsics.areEqual(this.list, that.list)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.list != null ? this.list.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "MainDataViewState(list=" + this.list + ")";
    }
}
