/*
 * Screen state holding a message of any type, with equality and hash delegated to that message.
 */
package app.ui.base;

import java.util.Objects;

public final class ShowAlertViewState extends ViewState {
    public final Object message;

    public ShowAlertViewState(Object message) {
        this.message = message;
    }

    /**
     * Objects.equals treats two null messages as equal and otherwise uses the message's own
     * equals, so a message type without an equals override compares by identity.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ShowAlertViewState) {
                ShowAlertViewState other = (ShowAlertViewState) o;
                if (Objects.equals(message, other.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object message = this.message;
        return message != null ? message.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ShowAlertViewState(message=" + message + ")";
    }
}
