package app.ui.splash;

import galrerio.cloud.app.data.model.Doctor;

import app.ui.base.ViewState;

import kotlin.jvm.internal.Intrinsics;

/**
 * View state containing the doctor
 *
* @constructor Creates the view state with a doctor
* @param doctor [Doctor] the doctor
 *
*/
public final class SplashViewState extends ViewState {
    /**
     * The doctor may be null. Equality compares it through Intrinsics.areEqual, and a null doctor hashes to 0.
     */
    public final Doctor doctor;

    public SplashViewState(Doctor doctor) {
        this.doctor = doctor;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SplashViewState)) return false;
        SplashViewState that = (SplashViewState) other;
        if (!Intrinsics.areEqual(this.doctor, that.doctor)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.doctor != null ? this.doctor.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "SplashViewState(doctor=" + this.doctor + ")";
    }
}
