/*
 * Binds plain String items in a multitype RecyclerView list to a row that shows the string as
 * client-name text, with no click handling. The view holder creates its generated binding once,
 * when the row is inflated, so each rebind only sets the text.
 */
package com.sysarix.kuasheng.my.ui.evvironment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.sysarix.kuasheng.my.R;
import com.sysarix.kuasheng.my.databinding.EnvironmentInfoClientNameBinding;

public class EnvironmentInfoTextBinder extends ItemViewBinder<String, EnvironmentInfoTextBinder.ViewHolder> {


    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.environment_info_client_name, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, String item) {
        // The whole string is shown as it is, with no formatting or trimming.
        holder.mBinding.clientName.setText(item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private EnvironmentInfoClientNameBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            mBinding = EnvironmentInfoClientNameBinding.bind(itemView);
        }
    }
}
