package com.torrelia.im.module.business.push.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrelia.im.R;
import com.torrelia.im.module.business.push.bean.PushAddressBean;

import java.util.List;

/**
 * The customer's return addresses: who takes the goods back, the address, whether it is the one
 * chosen; a tap on a row chooses it, a tap on its edit button edits it.
 */
public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.Holder> {
    public interface AddressItemListener {
        void onItemSelected(int position);

        void onItemEdit(int position);
    }

    private final Context context;
    private final List<PushAddressBean> list;
    public AddressItemListener itemListener;

    public AddressListAdapter(Context context, List<PushAddressBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_return_address, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        PushAddressBean item = list.get(position);
        holder.name.setText(item.getBackerName() + "    " + item.getBackerPhone());
        holder.address.setText(item.getAddress());
        holder.check.setChecked(item.isCheck());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onItemSelected(holder.getAdapterPosition());
                }
            }
        });
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onItemEdit(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CheckBox check;
        final TextView name;
        final TextView address;
        final TextView edit;

        Holder(View view) {
            super(view);
            check = view.findViewById(R.id.cb_address_check);
            name = view.findViewById(R.id.tv_address_name);
            address = view.findViewById(R.id.tv_address_detail);
            edit = view.findViewById(R.id.tv_address_edit);
        }
    }
}
