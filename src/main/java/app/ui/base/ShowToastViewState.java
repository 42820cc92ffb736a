/*
 * Field-less screen state in which every instance equals every other.
 */
package app.ui.base;

/**
 * Toast state whose message is always null.
 */
public final class ShowToastViewState extends ViewState {

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ShowToastViewState) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * A constant hash agrees with equals, since all instances are equal to each other.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "ShowToastViewState(message=null)";
    }
}
