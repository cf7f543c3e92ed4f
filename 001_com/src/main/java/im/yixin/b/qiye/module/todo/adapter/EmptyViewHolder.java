/*
 * Reuses the drawer label row but binds no label data. refresh shrinks the row to one pixel tall,
 * creating list layout params when the view has none.
 */
package im.yixin.b.qiye.module.todo.adapter;

import android.view.ViewGroup;
import android.widget.AbsListView;

public class EmptyViewHolder extends LabelsDrawerViewHolder {

    @Override
    protected void refresh(Object item) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = 1;
        } else {
            params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        }
        view.setLayoutParams(params);
    }
}
