/*
 * Renders one app tile in a MultiType list: it loads the icon, shows the name, decides whether a
 * red point appears, and on tap starts the app through IWorkService. The tap handler works on a
 * clone of the AppModel whose menuCode gets the IH5Service prefix, so the bound item is left
 * unchanged. Launch progress comes back through a callback that shows, updates or hides the tile's
 * round progress view.
 */
package com.sysarix.kuasheng.workbench.pull.binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.drakeet.multitype.ItemViewBinder;
import com.sysarix.kuasheng.api.IH5Service;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.AppGlobals;
import com.sysarix.kuasheng.common.kit.util.StringUtils;
import com.sysarix.kuasheng.common.ui.widget.RoundnessProgress2;
import com.sysarix.kuasheng.module.api.IWorkService;
import com.sysarix.kuasheng.router.PluginService;
import com.sysarix.kuasheng.workbench.R;
import com.sysarix.kuasheng.workbench.databinding.ItemBinderAppHomeBinding;
import com.sysarix.kuasheng.workbench.model.AppModel;
import com.umeng.analytics.autotrack.ClickTracker;

public class AppHomeBinder extends ItemViewBinder<AppModel, AppHomeBinder.ViewHolder> {

    private Context context;

    public AppHomeBinder(Context context) {
        this.context = context;
        ARouter.getInstance().inject(this);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_binder_app_home, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AppModel item) {
        String iconUrl = item.getAppPullDownIconUrl();
        // With no icon URL, any pending load is cleared and the default icon is shown.
        if (!StringUtils.isNullOrEmpty(iconUrl)) {
            // Glide is tied to the application context from AppGlobals. The same default icon is
            // used while loading, on error, and when the load source resolves to null.
            Glide.with(AppGlobals.get())
                    .load(iconUrl)
                    .error(com.sysarix.kuasheng.common.res.R.mipmap.ic_workapp_default)
                    .placeholder(com.sysarix.kuasheng.common.res.R.mipmap.ic_workapp_default)
                    .fallback(com.sysarix.kuasheng.common.res.R.mipmap.ic_workapp_default)
                    .into((holder.mBinding.mIconImg));
        } else {
            // Clearing cancels any load still pending on this recycled ImageView, so an icon
            // requested for an earlier item cannot land after the default is set.
            Glide.with(AppGlobals.get()).clear(holder.mBinding.mIconImg);
            holder.mBinding.mIconImg.setImageResource(com.sysarix.kuasheng.common.res.R.mipmap.ic_workapp_default);
        }
        holder.mBinding.mModuleName.setText(item.getAppName());

        //show red point or not
        holder.mBinding.ivNewVersion.setVisibility(View.GONE);
        // The dot is first reset to hidden and then showRedPoint sets its final state, so a reused
        // holder does not keep the previous item's dot.
        showRedPoint(holder.mBinding.ivNewVersion, item);
        holder.mBinding.getRoot().setOnClickListener((v) -> {
            AppModel target = item;
            // The clone keeps the prefix change off the item still bound to the list. If clone()
            // does not return an AppModel, the original item is launched with its menuCode
            // unprefixed.
            Object cloned = item.clone();
            AppModel model = cloned instanceof AppModel ? (AppModel) cloned : null;
            if (model != null) {
                IH5Service iH5Service = PluginService.getService(IH5Service.class);
                String menuCode = model.getMenuCode();
                model.setMenuCode(iH5Service.addPrefix(menuCode));
                target = model;
            }
            //jump to app h5
            toApp(holder, target);
            ClickTracker.trackViewOnClick(v);
        });
    }

    /**
     * The dot shows only when explainFlag is exactly 1 and IWorkService reports needShowRedpot for
     * this menuCode and versionNumber. The service is asked even when explainFlag is not 1, but
     * its answer is then ignored.
     */
    private void showRedPoint(View targetView, AppModel item) {
        boolean showRedPoint = false;
        boolean showRedpot = PluginService.getService(IWorkService.class).
                needShowRedpot(item.getMenuCode(), item.getVersionNumber());
        if (item.getExplainFlag() == 1 && showRedpot) {
            showRedPoint = true;
        }
        targetView.setVisibility(showRedPoint ? View.VISIBLE : View.GONE);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemBinderAppHomeBinding mBinding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mBinding = ItemBinderAppHomeBinding.bind(itemView);
        }
    }

    private void toApp(ViewHolder holder, AppModel item) {
        // The progress view is looked up once here. If the layout has no such view, the callback
        // below does nothing.
        RoundnessProgress2 progress = holder.itemView.findViewById(R.id.roundProgress);
        PluginService.getService(IWorkService.class)
                .startWorkApp(item.getMenuCode(), null, null, null, null, (integerIntegerPair) -> {
                    if (progress != null) {
                        KyLog.i("AppHomeBinder", "toApp integerIntegerPair:" + integerIntegerPair.toString() + ", Thread:" + Thread.currentThread());
                        // A first value of 1 shows the ring and updates it; any other value hides
                        // it.
                        if (integerIntegerPair.getFirst() == 1) {
                            holder.itemView.findViewById(R.id.roundProgress).setVisibility(View.VISIBLE);
                            // The reported rate is clamped to 10..90: for example, 5 becomes 10,
                            // 50 stays 50 and 100 becomes 90.
                            int rate = Math.min(Math.max(10, integerIntegerPair.getSecond()), 90);
                            KyLog.i("AppHomeBinder", "toApp rate:" + rate);
                            progress.setProgresss(rate);
                        } else {
                            holder.itemView.findViewById(R.id.roundProgress).setVisibility(View.GONE);
                        }

                    }
                });
    }
}
