package app.ui.main;

import galrerio.cloud.app.data.model.PatientRequest;

import app.ui.base.ViewState;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * State used when more data have been pulled into the list
 *
* @constructor Creates the more data view state
* @param loadIndex [Int] index to load in to
* @param list [List<PatientRequest>] the new data
 *
*/
public final class MainMoreDataViewState extends ViewState {

    public final int loadIndex;

    public final List<PatientRequest> list;

    public MainMoreDataViewState(int loadIndex, List<PatientRequest> list) {
        this.loadIndex = loadIndex;
        this.list = list;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MainMoreDataViewState)) return false;
        MainMoreDataViewState that = (MainMoreDataViewState) other;
        // Two states are equal only when both the index and the list match.
        if (!(this.loadIndex == that.loadIndex)) return false;
        if (!Intrinsics.areEqual(this.list, that.list)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Computed as loadIndex * 31 + list hash. For example, loadIndex 2 with an empty list
        // gives 2 * 31 + 1 = 63.
        int result = this.loadIndex;
        result = result * 31 + (this.list != null ? this.list.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MainMoreDataViewState(loadIndex=" + this.loadIndex + ", list=" + this.list + ")";
    }
}
