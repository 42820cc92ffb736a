/*
 * A view state that carries one download link. The constructor rejects a null link through
 * checkNotNullParameter, and two instances are equal, and hash alike, whenever their link strings
 * are equal.
 */
package app.requisition.download;

import app.ui.base.ViewState;

import kotlin.jvm.internal.Intrinsics;


public final class OpenDownloadLink extends ViewState {
    public final String link;

    public OpenDownloadLink(String link) {
        Intrinsics.checkNotNullParameter(link, "link");
        this.link = link;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof OpenDownloadLink) && Intrinsics.areEqual(this.link, ((OpenDownloadLink) obj).link);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.link != null ? this.link.hashCode() : 0;
    }

    @Override
    public String toString() {
        return new StringBuilder("OpenDownloadLink(link=").append(this.link).append(")").toString();
    }
}
