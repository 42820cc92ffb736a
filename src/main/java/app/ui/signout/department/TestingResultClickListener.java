package app.ui.signout.department;

import android.view.View;

import galrerio.cloud.app.data.model.TestingResult;

import g.w.b.l_2;
import g.w.c.i_2;

public final class TestingResultClickListener implements View.OnClickListener {
    public final TestingResultAdapter.TableViewHolder holder;

    public TestingResultClickListener(TestingResultAdapter.TableViewHolder tableViewHolder) {
        this.holder = tableViewHolder;
    }

    @Override
    public final void onClick(View view) {
        l_2 onCommentClick = this.holder.adapter.onCommentClick;
        if (onCommentClick != null) {
            TestingResult testingResult = this.holder.result;
            if (testingResult != null) {
                onCommentClick.u(testingResult);
            } else {
                i_2.l("mItem");
                throw null;
            }
        }
    }
}
