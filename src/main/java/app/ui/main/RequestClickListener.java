package app.ui.main;

import android.view.View;

import galrerio.cloud.app.data.model.PatientRequest;

import g.w.b.l_2;

import g.w.c.i_2;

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
        RequisitionAdapter adapter = this.holder.adapter;
        l_2 onRequestClick = adapter.onRequestClick;
        // With no callback set, the click is ignored.
        if (onRequestClick != null) {
            PatientRequest mItem = this.holder.request;
            if (mItem == null) {
                i_2.l("mItem");
            }
            onRequestClick.u(mItem);
        }
    }
}
