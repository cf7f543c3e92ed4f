/*
 * Downloads and opens a single app module passed in the "obj" extra. loadData shows the module
 * name and icon, clears the module's temp folder and starts a FileDownloader task that writes the
 * package to its download path. In completed, the file's MD5 is checked against the model. If it
 * matches, the converted model is saved, keeping any existing isTop value, the folder for the new
 * model's folder name is deleted, RefreshEvent is posted and the RN module screen is launched. The
 * activity finishes after a completed or error callback, but not when the task carries no model.
 */
package com.torrelia.im.module.business.download.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torrelia.im.R;
import com.torrelia.im.base.BaseActivity;
import com.torrelia.im.db.AppDbManager;
import com.torrelia.im.db.model.AppModel;
import com.torrelia.im.data.AppModelLookup;
import com.torrelia.im.module.event.ActivityLifecycleHelper;
import com.torrelia.im.utils.FilePathUtils;
import com.torrelia.im.utils.FileUtils;
import com.torrelia.im.utils.RnAllManager;
import com.sysarix.lib.util.LogUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class DownloadSimpleActivity extends BaseActivity{
    static final String TAG = DownloadSimpleActivity.class.getSimpleName();

    private TextView titleView;
    private ImageView iconView;

    /**
     * Set from the intent in loadData; completed() reads this field again to launch the module
     * screen.
     */
    AppModel appModel;

    @Override
    public void preCreate() {

    }

    @Override
    public int setView() {
        return R.layout.activity_download_simple;
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void loadData() {
        // The app to open arrives as the "obj" extra; if it is missing, nothing is downloaded.
        appModel = (AppModel) getIntent().getSerializableExtra("obj");
        titleView = (TextView) findViewById(R.id.iv_app_name);
        iconView = (ImageView) findViewById(R.id.iv_app_icon);
        if(appModel != null){
            titleView.setText(appModel.getModule());
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iconView.getLayoutParams();

            // localImage 0 means no bundled resource, so the icon is loaded remotely and sized to
            // a square of the layout width.
            if(appModel.localImage == 0){
                Glide.with(this)
                        .load(appModel.getModuleHomeImgUrl())
                        .priority(Priority.IMMEDIATE)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .override(params.width, params.width)
                        .into(iconView);

            }else{
                iconView.setImageResource(appModel.localImage);
            }

        } else {
            LogUtil.debug(TAG,"app model is not find");
            return;
        }
        String url = appModel.getPackageUrl();
        // With no package URL the name and icon stay on screen and the activity remains open.
        if(url == null) {
            LogUtil.debug(TAG,"download url is not find");
            return;
        }
        // The temp folder for this module is emptied before any download starts.
        FileUtils.deleteFolder(FilePathUtils.getTempPath(appModel.getFolderName()));
        // The downloader library must be set up with a context before getImpl() is used.
        FileDownloader.setup(this);
        // The model is attached as the task tag, so completed() can read it back from the task.
        FileDownloader.getImpl().create(appModel.getPackageUrl())
                .setPath(FilePathUtils.getDownloadPath(appModel.getPackageUrl()))
                .setTag(appModel)
                .setListener(new FileDownloadListener(){

                    // The callbacks before completed only log; they show no progress.
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        LogUtil.debug(TAG,"pending");
                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                        LogUtil.debug(TAG,"connected");

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        LogUtil.debug(TAG,"progress");
                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {
                        LogUtil.debug(TAG,"blockComplete");
                    }

                    @Override
                    protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
                        LogUtil.debug(TAG,"retry");
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        LogUtil.debug(TAG,"completed");
                        AppModel appModel = (AppModel) task.getTag();
                        // With no tag this returns before finish(), so the activity stays open.
                        if(appModel == null) {
                            return;
                        }
                        LogUtil.debug(TAG,"completed");
                        // Checks the file at the same download path the task wrote to against the
                        // model's expected MD5.
                        boolean check = FileUtils.checkMd5(new File(FilePathUtils.getDownloadPath(appModel.getPackageUrl())),appModel.getPackageMD5());
                        LogUtil.debug(TAG,task.getUrl() + "md5是否一致" + check);
                        if(check) {//完整
                            AppModel newApp = AppModelLookup.convert(appModel);
                            // Looks up any saved record with the same module id, so that its isTop
                            // value survives the update.
                            AppModel oldApp = AppDbManager.getInstance().getAppModel(newApp.getModuleId());
                            if(oldApp != null) {
                                newApp.setIsTop(oldApp.getIsTop());
                                AppDbManager.getInstance().saveAppModel(newApp,oldApp.getIsTop());
                            }else{
                                // A module not yet stored is saved with isTop 0.
                                AppDbManager.getInstance().saveAppModel(newApp,0);
                            }
                            FileUtils.deleteFolder(FilePathUtils.getFolderPath(newApp.getFolderName()));
                            EventBus.getDefault().post(new ActivityLifecycleHelper.RefreshEvent());
                            // The launch uses the activity's appModel from the intent, not the
                            // converted newApp.
                            RnAllManager.INSTANCE.jumpRnModuleActivity(DownloadSimpleActivity.this,DownloadSimpleActivity.this.appModel,null);
                        }else {
                            LogUtil.debug(TAG,"下载安装包文件异常");
                        }
                        // Runs whether the MD5 matched or not, so a failed check just closes the
                        // screen after logging.
                        finish();
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        LogUtil.debug(TAG,"paused");
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        LogUtil.debug(TAG,"error");
                        // A download error closes the screen with only a log line.
                        finish();
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        LogUtil.debug(TAG,"warn");
                    }
                }).start();
    }
}
