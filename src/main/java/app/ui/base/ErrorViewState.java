/*
 * Screen state carrying a Throwable, with equality and hashing taken from that Throwable.
 */
package app.ui.base;

import java.util.Objects;

public final class ErrorViewState extends ViewState {
    public final Throwable error;

    public ErrorViewState(Throwable error) {
        this.error = error;
    }

    /**
     * Throwable does not override equals, so two states are equal only when they wrap the very
     * same exception object or both wrap null.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ErrorViewState) {
                ErrorViewState other = (ErrorViewState) o;
                if (Objects.equals(error, other.error)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Throwable error = this.error;
        return error != null ? error.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ErrorViewState(error=" + error + ")";
    }
}
