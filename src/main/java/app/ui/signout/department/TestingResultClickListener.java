/*
 * Forwards a tap on a testing-result row to the adapter's onCommentClick callback, passing the
 * TestingResult bound to the holder.
 */
package app.ui.signout.department;

import android.view.View;

import galrerio.cloud.app.data.model.TestingResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TestingResultClickListener implements View.OnClickListener {
    public final TestingResultAdapter.TableViewHolder holder;

    public TestingResultClickListener(TestingResultAdapter.TableViewHolder tableViewHolder) {
        this.holder = tableViewHolder;
    }

    @Override
    public final void onClick(View view) {
        Function1 onCommentClick = this.holder.adapter.onCommentClick;
        // The callback is checked before the item, so with no callback the click does nothing,
        // even on an unbound holder. With a callback set, an unset result throws.
        if (onCommentClick != null) {
            TestingResult testingResult = this.holder.result;
            if (testingResult != null) {
                onCommentClick.invoke(testingResult);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mItem");
                throw null;
            }
        }
    }
}
