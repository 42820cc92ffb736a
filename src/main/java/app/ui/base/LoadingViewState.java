/*
 * Screen state holding a single show flag, compared and hashed by that flag alone.
 */
package app.ui.base;

public final class LoadingViewState extends ViewState {
    public final boolean show;

    public LoadingViewState(boolean show) {
        this.show = show;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LoadingViewState) {
                LoadingViewState other = (LoadingViewState) o;
                if (show == other.show) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * true hashes to 1 and false to 0, so equal flags give equal hashes and the two values never
     * collide.
     */
    @Override
    public int hashCode() {
        return show ? 1 : 0;
    }

    @Override
    public String toString() {
        return "LoadingViewState(show=" + show + ")";
    }
}
