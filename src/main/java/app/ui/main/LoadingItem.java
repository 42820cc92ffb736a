/*
 * Wraps the loading flag of a list row; equality and hash depend only on that flag, so any two
 * items with the same flag are equal.
 */
package app.ui.main;

public final class LoadingItem {

    /**
     * State of loading
     */
    public boolean loading;

    /**
     * @constructor Creates the loading item
     *
     */

    public LoadingItem() {
        this.loading = false;
    }

    /**
     * @constructor Creates the loading item
     *
    */
    public LoadingItem(boolean loading) {
        this.loading = loading;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoadingItem)) return false;
        LoadingItem that = (LoadingItem) other;
        if (!(this.loading == that.loading)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // true hashes to 1 and false to 0; since loading is mutable, changing it alters the hash
        // of an item already stored in a hash set.
        return this.loading ? 1 : 0;
    }

    @Override
    public String toString() {
        return "LoadingItem(loading=" + this.loading + ")";
    }
}
