/*
 * Screen state holding a username and password pair, compared field by field with nulls allowed.
 */
package app.ui.login.base;

import app.ui.base.ViewState;

import java.util.Objects;

public final class LoginInitViewState extends ViewState {
    public final String username;
    public final String password;

    public LoginInitViewState(String username, String password) {
        this.username = username;
        this.password = password;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LoginInitViewState) {
                LoginInitViewState other = (LoginInitViewState) o;
                if (Objects.equals(username, other.username) && Objects.equals(password, other.password)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Computes 31 times the username hash plus the password hash, with null counting as 0. For
     * example, username "a" (hash 97) with a null password gives 97 times 31 = 3007.
     */
    @Override
    public int hashCode() {
        String username = this.username;
        int result = (username != null ? username.hashCode() : 0) * 31;
        String password = this.password;
        return result + (password != null ? password.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "LoginInitViewState(username=" + username + ", password=" + password + ")";
    }
}
