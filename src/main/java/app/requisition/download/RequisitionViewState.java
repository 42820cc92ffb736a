package app.requisition.download;

import galrerio.cloud.app.data.model.Requisition;

import app.ui.base.ViewState;

import g.w.c.i_2;

import k.a.a.a.a;

public final class RequisitionViewState extends ViewState {
    public final Requisition detail;

    /**
     * The requisition is stored as given, and nothing here rejects null.
     */
    public RequisitionViewState(Requisition requisition) {
        this.detail = requisition;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof RequisitionViewState) && i_2.b(this.detail, ((RequisitionViewState) obj).detail);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Matches equals, which compares detail only; a null detail hashes to 0.
        Requisition requisition = this.detail;
        if (requisition != null) {
            return requisition.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = a.l("RequisitionViewState(detail=");
        builder.append(this.detail);
        builder.append(")");
        return builder.toString();
    }
}
