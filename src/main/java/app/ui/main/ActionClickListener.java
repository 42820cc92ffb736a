package app.ui.main;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Reads onLoadMoreClick from the adapter at click time, so a later-set callback applies. With
 * none set, the click does nothing.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final RequisitionAdapter.LoadingViewHolder holder;

    public ActionClickListener(RequisitionAdapter.LoadingViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        Function1<Integer, kotlin.Unit> onLoadMoreClick = this.holder.getAdapter().getOnLoadMoreClick();
        if (onLoadMoreClick != null) {
            onLoadMoreClick.invoke(this.holder.getAdapterPosition());
        }
    }
}
