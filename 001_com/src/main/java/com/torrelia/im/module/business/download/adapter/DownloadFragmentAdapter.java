package com.torrelia.im.module.business.download.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrelia.im.R;
import com.torrelia.im.db.model.AppModel;

import java.util.List;

/** The app modules of one category: each row its name and description. */
public class DownloadFragmentAdapter extends RecyclerView.Adapter<DownloadFragmentAdapter.Holder> {
    public interface DownloadFragmentAdapterListener {
    }

    public List<AppModel> appModels;
    private final Context context;
    private final DownloadFragmentAdapterListener listener;

    public DownloadFragmentAdapter(Context context, List<AppModel> appModels, DownloadFragmentAdapterListener listener) {
        this.context = context;
        this.appModels = appModels;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_download_module, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AppModel app = appModels.get(position);
        holder.name.setText(app.module);
        holder.describe.setText(app.getDescribes());
    }

    @Override
    public int getItemCount() {
        return appModels == null ? 0 : appModels.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView describe;

        Holder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_download_module_name);
            describe = (TextView) itemView.findViewById(R.id.tv_download_module_describe);
        }
    }
}
