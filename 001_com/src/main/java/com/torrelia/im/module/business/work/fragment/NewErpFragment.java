/*
 * Builds the work tab's three tile grids and routes taps on them. Every rebuild goes through the
 * handler: message 272, queued at start-up and on each RefreshEvent, refills the special list from
 * four fixed database lookups, the common list from classify 1, and the use list from classify 0
 * between a notice tile and an add-app tile. Taps open a module either by name, through the static
 * appItemMap filled by registerAppItems, or by handing the AppModel to RnAllManager, which reports
 * progress onto the tapped tile. A long press puts a tile into a rotating edit state. loadData
 * separately fetches version data for RnAllManager.
 */
package com.torrelia.im.module.business.work.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torrelia.im.R;
import com.torrelia.im.application.KyeApplication;
import com.torrelia.im.base.BaseFragment;
import com.torrelia.im.data.AppModelLookup;
import com.torrelia.im.db.AppDbManager;
import com.torrelia.im.db.model.AppModel;
import com.torrelia.im.module.business.download.ui.DownloadActivity;
import com.torrelia.im.module.business.moduleselect.ModuleSelectActivity;
import com.torrelia.im.module.business.work.adapter.AppAdapter;
import com.torrelia.im.module.business.work.config.AppGridLayoutManager;
import com.torrelia.im.module.event.ActivityLifecycleHelper;
import com.torrelia.im.module.widget.SquareProgress;
import com.torrelia.im.module.widget.dialog.BaseType;
import com.torrelia.im.module.widget.dialog.DialogClickListener;
import com.torrelia.im.module.widget.dialog.DialogHelper;
import com.torrelia.im.network.network.RequestBuilder;
import com.torrelia.im.network.network.ResponseCallback;
import com.torrelia.im.network.network.ResponseType;
import com.torrelia.im.utils.FilePathUtils;
import com.torrelia.im.utils.FileUtils;
import com.torrelia.im.utils.RnAllManager;
import com.sysarix.lib.util.StringUtils;

import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.teamsns.activity.TeamSnsTimelineActivity;
import im.yixin.b.qiye.module.webview.WebViewActivity;
import im.yixin.b.qiye.module.work.model.AppItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewErpFragment extends BaseFragment implements View.OnClickListener {

    private TextView fixedManagerText, useManagerText;
    private RecyclerView useRecycler, specialRecycler, commonRecycler;
    private View searchView;
    private AppAdapter specialAdapter;
    AppAdapter commonAdapter, useAdapter;
    private List<AppModel> specialModels = new ArrayList<>();
    List<AppModel> commonModels = new ArrayList<>(), useModels = new ArrayList<>();

    /**
     * Loaded once in initListeners and shared by every tile put into edit mode. The long-press and
     * edit click listeners treat a tile's running animation as its edit-mode flag.
     */
    private Animation rotateAnimation;

    /**
     * Static, so entries added by registerAppItems are shared by every instance of this fragment.
     * It is keyed by app name, which is what openModuleByName looks up.
     */
    private static HashMap<String, AppItem> appItemMap = new HashMap<>();

    private String[] unusedNames = new String[1];
    private int[] unusedCodes = new int[1];
    private String[] unusedTexts = new String[1];

    /**
     * Built without an explicit Looper, so messages run on the looper of the thread that creates
     * the fragment. Start-up and RefreshEvent both queue a rebuild here instead of doing the work
     * inline.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // 272: (re)load the module lists
                case 272:

                    // Cleared and refilled in place, because this same list object was handed to
                    // specialAdapter on the first build; later rounds then only need
                    // notifyDataSetChanged.
                    specialModels.clear();

                    AppModel hrmAppModel = AppDbManager.getInstance().getAppModel("073f34b8240448be958b79e8bca77298");
                    AppModel pdaAppModel = AppDbManager.getInstance().getAppModel("bcfe08b667f248c18004cbd08305845c");
                    AppModel contractAppModel = AppDbManager.getInstance().getAppModel("b6af31f83e624381b9b901dd06c7d4a9");
                    AppModel clean24AppModel = AppDbManager.getInstance().getAppModel("d5d8813eeff94ef089ba6b9378a93589");
                    // Lookups that return null are skipped, so the special grid shows between zero
                    // and four tiles, in this fixed order.
                    if (hrmAppModel != null) {
                        specialModels.add(hrmAppModel);
                    }
                    if (pdaAppModel != null) {
                        specialModels.add(pdaAppModel);
                    }
                    if (contractAppModel != null) {
                        specialModels.add(contractAppModel);
                    }
                    if (clean24AppModel != null) {
                        specialModels.add(clean24AppModel);
                    }

                    // Adapters and four-column grids are created only on the first 272 message,
                    // which needs the recyclers already found by initViews. Later messages just
                    // notify the existing adapters.
                    if (specialAdapter == null) {
                        AppGridLayoutManager gridLayoutManager = new AppGridLayoutManager(activity, 4);
                        specialRecycler.setLayoutManager(gridLayoutManager);
                        specialAdapter = new AppAdapter(activity, specialModels);
                        specialRecycler.setAdapter(specialAdapter);
                        // Only the special grid uses moduleClickListener, and it gets no
                        // long-press or delete listener.
                        specialAdapter.itemClickListener = moduleClickListener;
                    } else {
                        specialAdapter.notifyDataSetChanged();
                    }

                    commonModels.clear();
                    // Classify 1 fills the common grid; a null result leaves it empty.
                    List<AppModel> commonAppModelList = AppDbManager.getInstance().getAppModelsByClassify(1);
                    if (commonAppModelList != null) {
                        commonModels.addAll(commonAppModelList);
                    }

                    if (commonAdapter == null) {
                        AppGridLayoutManager gridLayoutManager = new AppGridLayoutManager(activity, 4);
                        commonRecycler.setLayoutManager(gridLayoutManager);
                        commonAdapter = new AppAdapter(activity, commonModels);
                        commonRecycler.setAdapter(commonAdapter);
                        commonAdapter.itemClickListener = editClickListener;
                        commonAdapter.itemLongClickListener = longClickListener;
                        // Confirming the dialog removes the tile at the given adapter position,
                        // then deletes the stored model and its module folder. Cancelling changes
                        // nothing.
                        commonAdapter.itemDeleteListener = new AppAdapter.ItemDeleteListener() {
                            @Override
                            public void delete(final int position, final AppModel model) {
                                DialogHelper.show(activity, getString(R.string.kye_app_warm_remind), String.format(getString(R.string.kye_app_delete_app_hint), model.getModule()), getString(R.string.kye_app_cancel),
                                        getString(R.string.kye_app_confirm), new DialogClickListener() {
                                            @Override
                                            public void onClick(BaseType type) {
                                                if (type == BaseType.OK) {
                                                    commonModels.remove(position);
                                                    commonAdapter.notifyItemRemoved(position);
                                                    if (model != null) {
                                                        model.delete();
                                                        FileUtils.deleteFolder(FilePathUtils.getFolderPath(model.getFolderName()));
                                                    }
                                                }
                                            }
                                        });
                            }
                        };

                    } else {
                        commonAdapter.notifyDataSetChanged();
                    }

                    // The use list always has the notice tile at index 0, then the classify 0
                    // models, then the add-app tile last. With three stored models it holds five
                    // entries.
                    useModels.clear();
                    AppModel appNoticeModel = new AppModel();
                    appNoticeModel.setModule(getString(R.string.module_name_notice));
                    appNoticeModel.setModuleId("notice");
                    appNoticeModel.localImage = R.mipmap.icon_kye_notice;
                    useModels.add(appNoticeModel);
                    List<AppModel> useAppModelList = AppDbManager.getInstance().getAppModelsByClassify(0);
                    if (useAppModelList != null) {
                        useModels.addAll(useAppModelList);
                    }

                    // The add-app tile is created locally and not stored; editClickListener
                    // matches tiles by module name.
                    AppModel addAppModel = new AppModel();
                    addAppModel.setModule(getString(R.string.module_name_add_app));
                    addAppModel.setModuleId("addApp");
                    addAppModel.localImage = R.mipmap.icon_add_app;
                    useModels.add(addAppModel);

                    if (useAdapter == null) {
                        AppGridLayoutManager gridLayoutManager = new AppGridLayoutManager(activity, 4);
                        useRecycler.setLayoutManager(gridLayoutManager);
                        useAdapter = new AppAdapter(activity, useModels);
                        useRecycler.setAdapter(useAdapter);
                        useAdapter.itemClickListener = editClickListener;
                        useAdapter.itemLongClickListener = longClickListener;
                        useAdapter.itemDeleteListener = new AppAdapter.ItemDeleteListener() {
                            @Override
                            public void delete(final int position, final AppModel model) {
                                DialogHelper.show(activity, getString(R.string.kye_app_warm_remind), String.format(getString(R.string.kye_app_delete_app_hint), model.getModule()), getString(R.string.kye_app_cancel),
                                        getString(R.string.kye_app_confirm), new DialogClickListener() {
                                            @Override
                                            public void onClick(BaseType type) {
                                                // The synthetic first and last tiles are never removed.
                                                if (type == BaseType.OK && position > 0 && position < useModels.size() - 1) {
                                                    // Reached only when 0 < position < size - 1. With
                                                    // five entries that allows positions 1 to 3, the
                                                    // stored models.
                                                    useModels.remove(position);
                                                    useAdapter.notifyItemRemoved(position);
                                                    if (model != null) {
                                                        model.delete();
                                                        FileUtils.deleteFolder(FilePathUtils.getFolderPath(model.getFolderName()));
                                                    }
                                                }
                                            }
                                        });
                            }
                        };

                    } else {
                        useAdapter.notifyDataSetChanged();
                    }

                    break;
                // 273: progress update of the first special module
                case 273:
                    int progress = msg.arg1;
                    if (specialAdapter != null) {
                        // Redraws only the first special tile, position 0.
                        specialAdapter.notifyItemChanged(0);
                    }
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage after this callback.
            return false;
        }
    });

    /**
     * 每个条目的点击事件
     */
    private AppAdapter.ItemClickListener moduleClickListener = new AppAdapter.ItemClickListener() {
        @Override
        public void click(int position, Object object, final View view) {
            AppModel appModel = (AppModel) object;
            String module = appModel.getModule();
            // Only the six names below act. The first two open through openModuleByName, the other
            // four through RnAllManager, and a tap on a special tile with any other name does
            // nothing.
            switch (module) {
                case "工作圈":
                case "工作日志":
                    openModuleByName(module);
                    break;
                case "新闻通知":
                case "跨越公益":
                case "总裁热线":
                case "OA申请":
                    RnAllManager.INSTANCE.jumpRnModuleActivity(activity, appModel, new RnAllManager.ProgressListener() {
                        @Override
                        public void onProgress(int progress) {
                            // The view is captured at click time, so each progress report updates
                            // the progress bar inside the tile that was tapped.
                            SquareProgress tv = view.findViewById(R.id.square_progress);
                            tv.setVisibility(View.VISIBLE);
                            tv.setProgress(progress);
                        }
                    });
                    break;
            }
        }
    };

    /**
     * 长按事件
     */
    private AppAdapter.ItemLongClickListener longClickListener = new AppAdapter.ItemLongClickListener() {
        @Override
        public void click(View view) {
            // A tile that is already animating is already in edit mode, so another long press does
            // not restart the rotation.
            if (view.getAnimation() != null) {
                return;
            }
            ImageView ivDelete = view.findViewById(R.id.tv_delete);
            ivDelete.setVisibility(View.VISIBLE);
            view.startAnimation(rotateAnimation);
        }
    };

    /**
     * 编辑模式下的点击事件
     */
    private AppAdapter.ItemClickListener editClickListener = new AppAdapter.ItemClickListener() {
        @Override
        public void click(int position, Object object, final View view) {
            // A running animation marks edit mode: this tap leaves it by hiding the delete icon
            // and stopping the rotation, and does not open the module.
            if (view.getAnimation() != null) {
                ImageView ivDelete = view.findViewById(R.id.tv_delete);
                ivDelete.setVisibility(View.GONE);
                view.clearAnimation();
                return;
            }
            AppModel model = (AppModel) object;
            // A null model has no module name to switch on, so the tap is dropped.
            if (model == null) {
                return;
            }
            String module = model.getModule();
            // Two names get their own handling. Every other tile, including stored modules, opens
            // through RnAllManager, with download progress shown on the tile.
            switch (module) {
                case "添加应用":
                    DownloadActivity.start(activity);
                    break;
                case "重要通知":
                    openModuleByName("重要通知");
                    break;
                default:
                    RnAllManager.INSTANCE.jumpRnModuleActivity(activity, model, new RnAllManager.ProgressListener() {
                        @Override
                        public void onProgress(int progress) {
                            SquareProgress tv = view.findViewById(R.id.square_progress);
                            tv.setVisibility(View.VISIBLE);
                            tv.setProgress(progress);
                        }
                    });
                    break;
            }

        }
    };

    @Override
    public final void preInit() {
        // Paired with the unregister in onDestroy; this registration is what lets
        // onEventMainThread receive RefreshEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    protected final void initViews() {
        useRecycler = (RecyclerView) findView(R.id.recycler_use);
        specialRecycler = (RecyclerView) findView(R.id.recycler_special);
        commonRecycler = (RecyclerView) findView(R.id.recycler_common);
        fixedManagerText = (TextView) findView(R.id.tv_flxed_manager);
        useManagerText = (TextView) findView(R.id.tv_use_manager);
        searchView = findView(R.id.ll_search_view);

    }

    @Override
    protected final void initListeners() {
        rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.rotate_anim);
        // Queues the first list build. rotateAnimation is loaded just before it, so long presses
        // on the built tiles have an animation to start.
        handler.sendEmptyMessage(272);
    }

    @Override
    protected final void initData() {
        fixedManagerText.setOnClickListener(this);
        useManagerText.setOnClickListener(this);
        searchView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search_view:
                // The search bar opens the module returned by AppModelLookup, with no progress
                // listener.
                AppModel hotLineModel = AppModelLookup.getSearchAppModel();
                RnAllManager.INSTANCE.jumpRnModuleActivity(activity, hotLineModel, null);
                break;
            case R.id.tv_flxed_manager:
            case R.id.tv_use_manager:
                // On API 21 and up the selection screen opens with a shared-element transition
                // anchored on commonRecycler under the name recycler_top_view. The break inside
                // this branch keeps the plain startActivity below from also running.
                if (Build.VERSION.SDK_INT >= 21) {
                    ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, commonRecycler, "recycler_top_view");
                    ActivityCompat.startActivity(activity, new Intent(activity, ModuleSelectActivity.class), activityOptions.toBundle());
                    break;
                }
                startActivity(new Intent(activity, ModuleSelectActivity.class));
                break;
        }
    }

    private void openModuleByName(String appName) {
        // An app name that was never registered through registerAppItems shows a toast naming the
        // app and opens nothing.
        AppItem appItem = appItemMap.get(appName);
        if (appItem == null) {
            ToastUtil.show(activity, String.format("%s功能已关闭", appName));
            return;
        }
        String appKey = appItem.getAppId();
        // Items lacking an app id or a URL are ignored without feedback.
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appItem.getUrl())) return;
        // URLs starting with yixinwork are local actions. The workgroup action opens the timeline,
        // and enterExtApp launches the installed package named by the aos query parameter, doing
        // nothing if no launch intent exists. Any other yixinwork URL opens a fixed web page with
        // the app key, and all other URLs open directly in WebViewActivity.
        if (appItem.getUrl().startsWith("yixinwork")) {
            if ("yixinwork://local_actions/workgroup".equals(appItem.getUrl())) {
                TeamSnsTimelineActivity.launch(activity, 1);
            } else if (appItem.getUrl().startsWith("yixinwork://local_actions/enterExtApp")) {
                Uri data = Uri.parse(appItem.getUrl());
                String aos = data.getQueryParameter("aos");
                Intent intent = AccountHelper.getContext().getPackageManager().getLaunchIntentForPackage(aos);
                if (intent != null) {
                    startActivity(intent);
                }
            } else {
                WebViewActivity.startApp(activity, "https://qiye.yixin.im/clientUpdate", true, appKey);
            }
        } else {
            WebViewActivity.startApp(activity, appItem.getUrl(), true, appKey);
        }
    }


    @Subscribe
    public void onEventMainThread(ActivityLifecycleHelper.RefreshEvent event) {
        handler.sendEmptyMessage(272);
    }

    @Override
    public void onDestroy() {
        // Undoes the registration from preInit, so EventBus stops delivering RefreshEvent to this
        // fragment.
        EventBus.getDefault().unregister(this);
        if (rotateAnimation != null) {
            rotateAnimation = null;
        }
        super.onDestroy();
    }


    @NonNull
    static List<AppModel> parseAppModels(String repoData) {
        List<AppModel> updateList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(repoData).getJSONObject("data");
            Iterator<String> iterator = jsonObject.keys();
            Gson gson = new Gson();
            while (iterator.hasNext()) {
                String name = iterator.next();
                // Read with getString and parsed again, so the value may be a JSON array or a
                // string holding one.
                String appModulesString = jsonObject.getString(name);
                JSONArray jsonArray = new JSONArray(appModulesString);
                List<AppModel> tempModels = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    AppModel model1 = gson.fromJson(jsonObject1.toString(), AppModel.class);
                    // The folder name comes from the package URL, between "/" and ".zip". The
                    // delete listeners later pass it to FilePathUtils to remove that module's
                    // folder.
                    model1.setFolderName(StringUtils.substringBetween(model1.getPackageUrl(), "/", ".zip"));
                    model1.setClassifyModule(name);
                    model1.setIsNewErp(1);
                    tempModels.add(model1);
                    updateList.add(model1);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return updateList;
    }

    @Override
    protected final void loadData() {
        // Requests module upgrade data with a loading indicator. The response is parsed by
        // parseAppModels and handed to RnAllManager as version data.
        RequestBuilder builder = RequestBuilder.create();
        builder.apiName = "iaa.appModule.upgradeAppModule";
        RequestBuilder request = builder.addParam("deviceType", "0")
                .addParam("appModuleVersion", "[{1:0}]").addParam("token", RequestBuilder.getToken()).addParam("employeeId", KyeApplication.getInstance().getUserInfoV2().getId()).build();
        request.showLoading = true;
        request.responseType = ResponseType.NORMAL_STRING;
        request.send(new ResponseCallback() {
            @Override
            public void onResponse(Object data, int code, String msg) {
                List<AppModel> updateList = parseAppModels(data.toString());
                RnAllManager.INSTANCE.setVersionData(updateList);
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * A null list is ignored. Items that share an app name overwrite earlier ones, so the last one
     * registered wins.
     */
    public static void registerAppItems(List<AppItem> appItems) {
        if (appItems == null) {
            return;
        }
        for (AppItem appItem : appItems) {
            appItemMap.put(appItem.getAppName(), appItem);
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_new_erp;
    }
}
