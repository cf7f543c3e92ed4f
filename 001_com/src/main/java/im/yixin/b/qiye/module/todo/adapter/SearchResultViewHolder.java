/*
 * Search result row that shows a task's content, prefixed with a fixed tag when the content type
 * is 2.
 */
package im.yixin.b.qiye.module.todo.adapter;

import android.widget.TextView;

import im.yixin.b.qiye.module.todo.data.Task;
import im.yixin.qiye.R;

public class SearchResultViewHolder extends im.yixin.b.qiye.common.ui.adapter.BaseViewHolder {

    private TextView mContent;

    @Override
    protected void inflate() {
        mContent = (TextView) findView(R.id.content);
    }

    @Override
    protected void refresh(Object item) {
        Task task = (Task) item;
        String content = task.getContent();
        // Any other content type shows the content unchanged.
        if (task.getContentType() == 2) {
            content = "[语音]" + content;
        }
        mContent.setText(content);
    }

    @Override
    protected int getResId() {
        return R.layout.item_search_task;
    }
}
