/*
 * Shows one tab's list of app modules in a vertical RecyclerView. onCreateView only inflates the
 * layout and finds the list. The arguments are read and the adapter is attached in
 * onActivityCreated, once the host activity exists. The list arrives in the arguments Bundle that
 * DownloadActivity builds for each tab title.
 */
package com.torrelia.im.module.business.download.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrelia.im.R;
import com.torrelia.im.db.model.AppModel;
import com.torrelia.im.module.business.download.adapter.DownloadFragmentAdapter;
import com.torrelia.im.module.business.download.ui.DownloadActivity;

import java.util.List;

/**
 * 下载fragment
 */

public class DownloadFragment extends Fragment implements DownloadFragmentAdapter.DownloadFragmentAdapterListener{

    private RecyclerView recyclerView;
    private DownloadFragmentAdapter adapter;
    private DownloadActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_download,container,false);
        recyclerView = (RecyclerView) view.findViewById(R.id.rcv_download_list);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String arg = getArguments().getString("arg");
        // The value comes from moduleApps in DownloadActivity, and parseAppModels fills it for
        // every title it adds.
        List<AppModel> list = (List<AppModel>) getArguments().getSerializable("list");
        // The cast requires the host to be DownloadActivity; any other host throws
        // ClassCastException here.
        activity = (DownloadActivity) getActivity();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The fragment implements the adapter's listener interface, so it passes itself as the
        // listener.
        adapter = new DownloadFragmentAdapter(activity,list,this);
        recyclerView.setAdapter(adapter);
        getArguments().getString("arg");
    }
}
