package app.ui.main;

import android.view.View;

import g.w.b.l_2;

/**
 * Reads onDepartmentClick from the adapter at click time, so a later-set callback applies. With
 * none set, the click does nothing.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final RequisitionAdapter.LoadingViewHolder holder;

    public ActionClickListener(RequisitionAdapter.LoadingViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        RequisitionAdapter.LoadingViewHolder loadingViewHolder = this.holder;
        l_2 onDepartmentClick = loadingViewHolder.adapter.onDepartmentClick;
        if (onDepartmentClick != null) {
            onDepartmentClick.u(loadingViewHolder.getRequest());
        }
    }
}
