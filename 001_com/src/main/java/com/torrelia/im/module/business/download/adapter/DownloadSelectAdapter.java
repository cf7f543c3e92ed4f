package com.torrelia.im.module.business.download.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrelia.im.R;

import java.util.List;

/** The categories' titles; the selected one marked, a tap selects it and tells the listener. */
public class DownloadSelectAdapter extends RecyclerView.Adapter<DownloadSelectAdapter.Holder> {
    public interface DownloadSelectAdapterListener {
        void onItemClickListener(int pos);
    }

    public DownloadSelectAdapterListener listener;
    public List<String> titles;
    public int selectedPosition = -1;
    private final Context context;

    public DownloadSelectAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_download_select, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        holder.title.setText(titles.get(position));
        holder.title.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = holder.getAdapterPosition();
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemClickListener(selectedPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return titles == null ? 0 : titles.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;

        Holder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_download_select_title);
        }
    }
}
