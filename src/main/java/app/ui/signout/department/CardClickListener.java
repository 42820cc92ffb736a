/*
 * Sends a tap on a result card to one of the holder's adapter callbacks, passing the holder's
 * current result. Code 0 selects onCommentClick, and every other code selects onItemClick.
 */
package app.ui.signout.department;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Click on a result card: code 0 is the comment button, code 1 the card itself.
 */
public final class CardClickListener implements View.OnClickListener {
    public final int code;
    public final TestingResultAdapter.ResultViewHolder holder;

    public CardClickListener(int code, TestingResultAdapter.ResultViewHolder holder) {
        this.code = code;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Read at click time, so a callback set later still fires, and a null one makes the tap do
        // nothing.
        Function1 callback = code == 0 ? holder.adapter.onCommentClick : holder.adapter.onItemClick;
        if (callback != null) {
            callback.invoke(holder.result);
        }
    }
}
