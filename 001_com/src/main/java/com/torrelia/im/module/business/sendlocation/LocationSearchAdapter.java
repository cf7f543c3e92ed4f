package com.torrelia.im.module.business.sendlocation;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.torrelia.im.R;

import java.util.List;

/**
 * The address search's input tips: each row shows the place's name, the typed keyword marked in it,
 * and its district and address; a tap hands the row's position to the listener.
 */
public class LocationSearchAdapter extends RecyclerView.Adapter<LocationSearchAdapter.TipHolder> {
    private final Context context;
    public String keyword;
    public List<Tip> tips;
    public OnItemClickListener onItemClickListener;

    public LocationSearchAdapter(Context context) {
        this.context = context;
    }

    @Override
    public TipHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TipHolder(LayoutInflater.from(context).inflate(R.layout.item_location_send_search, parent, false));
    }

    @Override
    public void onBindViewHolder(TipHolder holder, final int position) {
        Tip tip = tips.get(position);
        SpannableString name = new SpannableString(tip.getName());
        if (!TextUtils.isEmpty(keyword)) {
            int start = tip.getName().indexOf(keyword);
            if (start >= 0) {
                name.setSpan(new ForegroundColorSpan(Color.BLUE), start, start + keyword.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        holder.nameText.setText(name);
        holder.addressText.setText(tip.getDistrict() + tip.getAddress());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return tips == null ? 0 : tips.size();
    }

    static class TipHolder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final TextView addressText;

        TipHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_list_name);
            addressText = (TextView) itemView.findViewById(R.id.tv_list_address);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
