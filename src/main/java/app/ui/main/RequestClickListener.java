package app.ui.main;

import android.view.View;

import galrerio.cloud.app.data.model.PatientRequest;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Patient request on-click listener to open the request
 *
* @constructor Creates the request on-click listener
* @param holder [PatientRequestViewHolder] the viewholder the patient request item lives in
 *
*/
public final class RequestClickListener implements View.OnClickListener {

    public final RequisitionAdapter.PatientRequestViewHolder holder;

    public RequestClickListener(RequisitionAdapter.PatientRequestViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // The adapter's callback is read at click time, so one set after binding still applies.
        RequisitionAdapter adapter = this.holder.getAdapter();
        Function1<PatientRequest, kotlin.Unit> onRequestClick = adapter.getOnRequestClick();
        // With no callback set, the click is ignored.
        if (onRequestClick != null) {
            PatientRequest mItem = this.holder.getRequest();
            if (mItem == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mItem");
            }
            onRequestClick.invoke(mItem);
        }
    }
}
