/*
 * A view state wrapping one Requisition, which may be null. equals and hashCode both go by that
 * detail alone, so two states with null details are equal and both hash to 0.
 */
package app.requisition.download;

import galrerio.cloud.app.data.model.Requisition;

import app.ui.base.ViewState;

import kotlin.jvm.internal.Intrinsics;


public final class RequisitionViewState extends ViewState {
    public final Requisition detail;

    public RequisitionViewState(Requisition requisition) {
        this.detail = requisition;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Intrinsics.areEqual treats two nulls as equal and otherwise defers to
            // Requisition.equals.
            return (obj instanceof RequisitionViewState) && Intrinsics.areEqual(this.detail, ((RequisitionViewState) obj).detail);
        }
        return true;
    }

    @Override
    public int hashCode() {
        Requisition requisition = this.detail;
        if (requisition != null) {
            return requisition.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("RequisitionViewState(detail=");
        builder.append(this.detail);
        builder.append(")");
        return builder.toString();
    }
}
