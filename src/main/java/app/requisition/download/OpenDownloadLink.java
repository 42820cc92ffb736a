package app.requisition.download;

import app.ui.base.ViewState;

import g.w.c.i_2;

import k.a.a.a.a;

public final class OpenDownloadLink extends ViewState {
    public final String link;

    public OpenDownloadLink(String link) {
        i_2.f(link, "link");
        this.link = link;
    }

    /**
     * Equality and hash use link only. Two instances with the same link are equal, and a null link
     * hashes to 0.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof OpenDownloadLink) && i_2.b(this.link, ((OpenDownloadLink) obj).link);
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.link;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return a.f(a.l("OpenDownloadLink(link="), this.link, ")");
    }
}
