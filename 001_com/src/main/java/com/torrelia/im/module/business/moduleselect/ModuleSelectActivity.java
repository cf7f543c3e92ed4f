package com.torrelia.im.module.business.moduleselect;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torrelia.im.R;
import com.torrelia.im.base.BaseActivity;
import com.torrelia.im.db.AppDbManager;
import com.torrelia.im.db.model.AppModel;
import com.torrelia.im.module.business.work.adapter.AppAdapter;
import com.torrelia.im.module.business.work.config.AppGridLayoutManager;
import com.torrelia.im.module.event.ActivityLifecycleHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The work tab's module management: the installed modules in their two sets, the common ones and the
 * ones in use; a tap moves a module to the other set, and the work tab shows it there.
 */
public class ModuleSelectActivity extends BaseActivity {
    private RecyclerView commonRecycler, useRecycler;
    private final List<AppModel> commonModels = new ArrayList<>(), useModels = new ArrayList<>();
    private AppAdapter commonAdapter, useAdapter;

    private final AppAdapter.ItemClickListener moveClickListener = new AppAdapter.ItemClickListener() {
        @Override
        public void click(int position, Object object, View view) {
            AppModel appModel = (AppModel) object;
            AppDbManager.getInstance().saveAppModel(appModel, appModel.getIsTop() == 1 ? 0 : 1);
            loadData();
            EventBus.getDefault().post(new ActivityLifecycleHelper.RefreshEvent());
        }
    };

    @Override
    protected int setView() {
        return R.layout.activity_module_select;
    }

    @Override
    protected void findViews() {
        commonRecycler = (RecyclerView) findViewById(R.id.recycler_common);
        useRecycler = (RecyclerView) findViewById(R.id.recycler_use);
    }

    @Override
    protected void initEvent() {
        commonRecycler.setLayoutManager(new AppGridLayoutManager(this, 4));
        commonAdapter = new AppAdapter(this, commonModels);
        commonAdapter.itemClickListener = moveClickListener;
        commonRecycler.setAdapter(commonAdapter);
        useRecycler.setLayoutManager(new AppGridLayoutManager(this, 4));
        useAdapter = new AppAdapter(this, useModels);
        useAdapter.itemClickListener = moveClickListener;
        useRecycler.setAdapter(useAdapter);
    }

    @Override
    protected void loadData() {
        commonModels.clear();
        commonModels.addAll(AppDbManager.getInstance().getAppModelsByClassify(1));
        commonAdapter.notifyDataSetChanged();
        useModels.clear();
        useModels.addAll(AppDbManager.getInstance().getAppModelsByClassify(0));
        useAdapter.notifyDataSetChanged();
    }
}
