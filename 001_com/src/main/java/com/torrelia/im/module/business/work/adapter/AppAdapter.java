package com.torrelia.im.module.business.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torrelia.im.R;
import com.torrelia.im.db.model.AppModel;

import java.util.List;

/**
 * The work tab's grid of modules: each its icon (a local one, else its picture) and name. A tap goes
 * to itemClickListener, a long press to itemLongClickListener, the delete mark a long press shows to
 * itemDeleteListener. It shows the list it is given, as that list changes.
 */
public class AppAdapter extends RecyclerView.Adapter<AppAdapter.Holder> {
    public interface ItemClickListener {
        void click(int position, Object object, View view);
    }

    public interface ItemLongClickListener {
        void click(View view);
    }

    public interface ItemDeleteListener {
        void delete(int position, AppModel model);
    }

    public ItemClickListener itemClickListener;
    public ItemLongClickListener itemLongClickListener;
    public ItemDeleteListener itemDeleteListener;
    private final Context context;
    private final List<AppModel> appModels;

    public AppAdapter(Context context, List<AppModel> appModels) {
        this.context = context;
        this.appModels = appModels;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_app_module, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        AppModel appModel = appModels.get(position);
        holder.name.setText(appModel.getModule());
        if (appModel.getLocalImage() != 0) {
            holder.icon.setImageResource(appModel.getLocalImage());
        } else {
            Glide.with(context).load(appModel.getModuleImgUrl()).into(holder.icon);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                    itemClickListener.click(position, appModels.get(position), v);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemLongClickListener == null) {
                    return false;
                }
                itemLongClickListener.click(v);
                return true;
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (itemDeleteListener != null && position != RecyclerView.NO_POSITION) {
                    itemDeleteListener.delete(position, appModels.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return appModels == null ? 0 : appModels.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final ImageView delete;

        Holder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.mIconImg);
            name = (TextView) itemView.findViewById(R.id.mModuleName);
            delete = (ImageView) itemView.findViewById(R.id.tv_delete);
        }
    }
}
