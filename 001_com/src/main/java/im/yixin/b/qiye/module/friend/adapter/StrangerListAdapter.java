package im.yixin.b.qiye.module.friend.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.a_2;

import java.util.List;

import im.yixin.b.qiye.module.friend.model.CommunicationModel;

/**
 * The strangers TeamStrangeDialogActivity lists: one row each, the employee's name and staff number.
 */
public class StrangerListAdapter extends a_2<CommunicationModel.DataBean, StrangerListAdapter.Holder> {

    public StrangerListAdapter(List<CommunicationModel.DataBean> data) {
        super(data);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder((TextView) LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    protected void convert(Holder holder, CommunicationModel.DataBean item) {
        holder.text.setText(item.getEmployee() + " " + item.getEmployeeNumber());
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
