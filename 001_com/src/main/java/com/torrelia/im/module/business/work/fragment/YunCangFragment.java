/*
 * Shows a four-column grid of stored apps followed by a trailing add-app tile, and lets the user
 * open, download or delete apps. All list rebuilds go through one handler message, which is sent
 * once when listeners are set up and again on every RefreshEvent from EventBus. The fragment
 * registers with EventBus in preInit and unregisters in onDestroy. A long press puts one tile into
 * a rotating delete mode; a tap either leaves that mode or opens the app, showing download
 * progress on the tile.
 */
package com.torrelia.im.module.business.work.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.torrelia.im.R;
import com.torrelia.im.base.BaseFragment;
import com.torrelia.im.db.AppDbManager;
import com.torrelia.im.db.model.AppModel;
import com.torrelia.im.module.event.ActivityLifecycleHelper;
import com.torrelia.im.module.business.download.ui.DownloadActivity;
import com.torrelia.im.module.business.work.adapter.AppAdapter;
import com.torrelia.im.module.business.work.config.AppGridLayoutManager;
import com.torrelia.im.module.widget.SquareProgress;
import com.torrelia.im.module.widget.dialog.BaseType;
import com.torrelia.im.module.widget.dialog.DialogClickListener;
import com.torrelia.im.module.widget.dialog.DialogHelper;
import com.torrelia.im.utils.FilePathUtils;
import com.torrelia.im.utils.FileUtils;
import com.torrelia.im.utils.RnAllManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class YunCangFragment extends BaseFragment {

  private RecyclerView recyclerView;

  private Animation rotateAnim;

  AppAdapter adapter;

  /**
   * The adapter holds this same list instance, so refreshes clear and refill it in place rather
   * than replacing it.
   */
  List<AppModel> apps = new ArrayList<>();

  /**
   * Message 0x110 rebuilds the list from apps with classify 0 and then appends one synthetic
   * add-app tile, which therefore always sits last. The adapter and its three listeners are
   * created on the first such message only; later messages just notify a data change.
   */
  private Handler handler = new Handler(new Handler.Callback() {
    public final boolean handleMessage(Message message) {
      // 刷新应用列表
      if (message.what == 0x110) {
        apps.clear();
        List<AppModel> appModels = AppDbManager.getInstance().getAppModelsByClassify(0);
        // A null result from the database leaves the add-app tile as the only entry.
        if (appModels != null) apps.addAll(appModels);
        AppModel addApp = new AppModel();
        addApp.setModule(getString(R.string.module_name_add_app));
        addApp.setModuleId("addApp");
        addApp.localImage = R.mipmap.icon_add_app;
        apps.add(addApp);
        if (adapter == null) {
          AppGridLayoutManager appGridLayoutManager = new AppGridLayoutManager(activity, 4);
          recyclerView.setLayoutManager(appGridLayoutManager);
          adapter = new AppAdapter(activity, apps);
          recyclerView.setAdapter(adapter);
          adapter.itemClickListener = itemClickListener;
          adapter.itemLongClickListener = itemLongClickListener;
          adapter.itemDeleteListener = new AppAdapter.ItemDeleteListener() {
            public final void delete(final int position, final AppModel item) {
              DialogHelper.show(activity, getString(R.string.kye_app_warm_remind), String.format(getString(R.string.kye_app_delete_app_hint), item.getModule()), getString(R.string.kye_app_cancel), getString(R.string.kye_app_confirm), new DialogClickListener() {
                public final void onClick(BaseType baseType) {
                  // The position must be below size minus one, so the trailing add-app tile can
                  // never be deleted: with three stored apps the size is 4 and only positions 0 to
                  // 2 pass.
                  if (baseType == BaseType.OK && position < apps.size() - 1) {
                    apps.remove(position);
                    adapter.notifyItemRemoved(position);
                    // The row leaves the list and the grid first; its stored record and its folder
                    // on disk are removed after that.
                    if (item!=null){
                      item.delete();
                      FileUtils.deleteFolder(FilePathUtils.getFolderPath(item.getFolderName()));
                    }
                  }
                }
              });
            }
          };
        } else {
          adapter.notifyDataSetChanged();
        }
      }
      return false;
    }
  });

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_yuncang;
  }

  @Override
  protected void initViews() {
    recyclerView = (RecyclerView) findView(R.id.recycler_use);
  }

  @Override
  public void preInit() {
    super.preInit();
    EventBus.getDefault().register(this);
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initListeners() {
    // The long-press listener starts this animation on a tile, so it is loaded before the first
    // list build is queued.
    rotateAnim =
        AnimationUtils.loadAnimation(activity, R.anim.rotate_anim);
    handler.sendEmptyMessage(0x110);
  }


  @Subscribe
  public void onEventMainThread(ActivityLifecycleHelper.RefreshEvent event) {
    handler.sendEmptyMessage(0x110);
  }

  @Override
  protected void loadData() {

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Starts delete mode only when the tile has no animation yet, so a second long press does not
   * restart the rotation.
   */
  private AppAdapter.ItemLongClickListener itemLongClickListener = new AppAdapter.ItemLongClickListener() {
    @Override
    public void click(View view) {
      if (view.getAnimation() == null) {
        ((ImageView) view.findViewById(R.id.tv_delete)).setVisibility(View.VISIBLE);
        view.startAnimation(rotateAnim);
      }

    }
  };

  private AppAdapter.ItemClickListener itemClickListener = new AppAdapter.ItemClickListener() {
    public final void click(int position, Object object, final View view) {

      // A running animation marks delete mode; clearAnimation resets getAnimation to null, so the
      // next tap on the tile opens it instead.
      if (view.getAnimation() != null) {// 动画删除  判断长按是否结束
        ((ImageView) view.findViewById(R.id.tv_delete)).setVisibility(View.GONE);
        view.clearAnimation();
      } else {
        AppModel appModel = (AppModel) object;
        if (appModel == null) {
          return;
        }
        // The switch compares the module title against the literal, not the module id set on the
        // add-app tile.
        String moduleId = appModel.getModule();
        switch (moduleId) {
          case "添加应用":
            DownloadActivity.start(activity);
            break;
          default:// 本地RN模块
            // Any other title launches the module, revealing the tile's square progress bar and
            // updating it as progress values arrive.
            RnAllManager.INSTANCE.jumpRnModuleActivity(activity, appModel, new RnAllManager.ProgressListener() {
              @Override
              public void onProgress(int progress) {
                SquareProgress pb = (SquareProgress) view.findViewById(R.id.square_progress);
                pb.setVisibility(View.VISIBLE);
                pb.setProgress(progress);
              }
            });
            break;
        }
      }
    }
  };

}
