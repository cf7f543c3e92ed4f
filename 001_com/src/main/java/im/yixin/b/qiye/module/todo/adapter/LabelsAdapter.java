/*
 * List adapter for Label items. All behavior comes from BaseListAdapter, and rows are built by the
 * given ViewHolderFactory.
 */
package im.yixin.b.qiye.module.todo.adapter;

import android.content.Context;

import im.yixin.b.qiye.common.ui.adapter.BaseListAdapter;
import im.yixin.b.qiye.common.ui.adapter.ViewHolderFactory;
import im.yixin.b.qiye.module.todo.data.Label;

import java.util.List;

public class LabelsAdapter extends BaseListAdapter<Label> {
    public LabelsAdapter(Context context, List<Label> data, ViewHolderFactory factory) {
        super(context, data, factory);
    }
}
