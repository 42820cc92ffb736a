/*
 * Screen state wrapping a single Doctor, compared and hashed through that object.
 */
package app.ui.login.base;

import app.ui.base.ViewState;

import galrerio.cloud.app.data.model.Doctor;

import java.util.Objects;

public final class LoginSuccessViewState extends ViewState {
    public final Doctor doctor;

    public LoginSuccessViewState(Doctor doctor) {
        this.doctor = doctor;
    }

    /**
     * Equality defers to Doctor's own equals through Objects.equals, so two states match when both
     * doctors are null or when Doctor.equals says they match.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LoginSuccessViewState) {
                LoginSuccessViewState other = (LoginSuccessViewState) o;
                if (Objects.equals(doctor, other.doctor)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Null maps to 0, which keeps the hash consistent with equals.
     */
    @Override
    public int hashCode() {
        Doctor doctor = this.doctor;
        return doctor != null ? doctor.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "LoginSuccessViewState(doctor=" + doctor + ")";
    }
}
