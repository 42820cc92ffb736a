/*
 * View state telling whether an email send succeeded. Equality and hash follow the single flag,
 * with true hashing to 1 and false to 0, so two states with the same result are equal.
 */
package app.ui.main;

import app.ui.base.ViewState;

public final class SendEmailViewState extends ViewState {

    public final boolean success;

    public SendEmailViewState(boolean success) {
        this.success = success;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SendEmailViewState)) return false;
        SendEmailViewState that = (SendEmailViewState) other;
        if (!(this.success == that.success)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.success ? 1 : 0;
    }

    @Override
    public String toString() {
        return "SendEmailViewState(success=" + this.success + ")";
    }
}
