package com.torrelia.im.module.business.sendlocation;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.torrelia.im.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The places around the map's centre on the send-location screen: each row shows the place's name
 * and address, the selected one ticked; a tap hands the row's position to the listener.
 */
public class PoiAdapter extends RecyclerView.Adapter<PoiAdapter.PoiHolder> {
    private final Context context;
    private List<PoiItem> items = new ArrayList<>();
    public int selectedIndex;
    public OnPoiClickListener listener;

    public PoiAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<PoiItem> items) {
        this.items = items;
        selectedIndex = 0;
    }

    public PoiItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public PoiHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PoiHolder(LayoutInflater.from(context).inflate(R.layout.item_location_send, parent, false));
    }

    @Override
    public void onBindViewHolder(PoiHolder holder, final int position) {
        PoiItem item = items.get(position);
        holder.nameText.setText(item.getTitle());
        holder.addressText.setText(item.getSnippet());
        holder.chooseImage.setVisibility(position == selectedIndex ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickItem(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class PoiHolder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final TextView addressText;
        final View chooseImage;

        PoiHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_list_name);
            addressText = (TextView) itemView.findViewById(R.id.tv_list_address);
            chooseImage = itemView.findViewById(R.id.iv_choose);
        }
    }

    public interface OnPoiClickListener {
        void onClickItem(int position);
    }
}
