/*
 * Base activity that connects every subclass to Remote message dispatch and to shared session
 * tasks. onCreate binds a RemoteProxy whose messages pass through _onReceive, which handles one
 * code that finishes the activity and the codes for the urge view before handing messages to the
 * subclass's onReceiveRemote; onDestroy unbinds it. onResume applies the up-button flag, restores
 * the urge view and, when logged in, acts on the preference flags for reloading recent sessions
 * and for relogging in. The remaining methods are helpers for titles, the keyboard, fragments, the
 * toolbar and installing an APK once a result with request code 200 arrives.
 */
package im.yixin.b.qiye.common.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.netease.nimlib.sdk.Observer;

import im.yixin.b.qiye.KyeBaseActivity;
import im.yixin.b.qiye.common.config.app.AppConfig;
import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.content.RemoteProxy;
import im.yixin.b.qiye.common.executor.AppExecutors;
import im.yixin.b.qiye.common.ui.fragment.TFragment;
import im.yixin.b.qiye.common.util.ApkInstaller;
import im.yixin.b.qiye.common.util.DownloadCallback;
import im.yixin.b.qiye.common.util.EventDispatcher;
import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.biz.qiye.common.util.storage.StorageFileType;
import im.yixin.biz.qiye.common.util.storage.StorageHelper;
import im.yixin.b.qiye.common.util.sys.ReflectUtil;
import im.yixin.b.qiye.common.util.sys.VersionUtil;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.module.login.manager.LoginManager;
import im.yixin.b.qiye.module.recent.RecentContactCache;
import im.yixin.b.qiye.module.session.helper.ChattingStateManager;
import im.yixin.b.qiye.module.session.helper.UrgeController;
import im.yixin.b.qiye.nim.NimLoginSyncDataStatusObserver;
import im.yixin.qiye.R;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Activity基类
 */
public abstract class TActionBarActivity extends KyeBaseActivity {
    /**
     * Static, so one Handler on the main looper is shared by all instances; getHandler creates it
     * lazily.
     */
    private static Handler handler;

    /**
     * activity是否被销毁
     */
    private boolean destroyed = false;
    /**
     * True between onStop and the next onStart; isHide exposes it.
     */
    private boolean stop = false;


    public boolean isHide(){
        return stop;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.info("activity", "activity: " + this.getClass().getSimpleName() + " onCreate()");
        proxy = new RemoteProxy() {
            @Override
            public void onReceive(Remote remote) {
                _onReceive(remote);
            }
        };
        // Binding here and unbinding in onDestroy limits message delivery to the activity's
        // lifetime.
        proxy.bind(true);
        if (VersionUtil.isCompatible(Build.VERSION_CODES.LOLLIPOP) && getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0f);
        }
        // The controller is created here, before any subclass layout call, because setContentView
        // dereferences it.
        if (mUrgeController == null) {
            mUrgeController = UrgeController.create(this);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Subclasses must call setContentView after super.onCreate; before that the controller is
        // null and this line throws.
        if (mUrgeController.urgeView != null) {
            mUrgeController.update(false);
        }
    }

    private UrgeController mUrgeController;
    private RemoteProxy proxy;

    private String requestInstallPackageUrl;

    public void _onReceive(Remote remote) {
        // Code 30001 finishes the activity, hiding the keyboard first, unless
        // isCanAutoFinishAtLogin is overridden to return false; either way the message stops here
        // and never reaches onReceiveRemote.
        if (remote.what == 30001) {
            if (isCanAutoFinishAtLogin() && !isFinishing()) {
                showKeyboard(false);
                finish();
            }
            return;
        }

        if (mUrgeController == null) {
            mUrgeController = UrgeController.create(this);
        }
        if (remote != null) {
            // Codes 3026, 3027 and 3030 update, clear or restore the urge view; these and every
            // other code then still go on to onReceiveRemote.
            switch (remote.what) {
                case 3026:
                    mUrgeController.update(true);
                    break;
                case 3027:
                    mUrgeController.clear();
                    break;
                case 3030:
                    mUrgeController.restore();
                    break;
                default:
                    break;
            }
        }

        this.onReceiveRemote(remote);
    }

    /**
     * Subclasses receive every remote message except code 30001.
     */
    public abstract void onReceiveRemote(Remote remote);

    @Override
    protected void onStart() {
        super.onStart();
        stop = false;
    }

    @Override
    protected void onStop() {
        // The flag is set before super.onStop, so isHide already reports true in callbacks reached
        // from it.
        stop = true;
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Resets the fragment manager's saved-state flag by reflection before the default back
        // handling runs, so popping the back stack is not rejected as happening after state was
        // saved.
        invokeFragmentManagerNoteStateNotSaved();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.info("activity", "activity: " + this.getClass().getSimpleName() + " onDestroy()");
        // Read by isDestroyedCompatible below API 17.
        destroyed = true;
        if (proxy != null) {
            proxy.bind(false);
        }
    }

    /**
     * Override to return false to keep the activity open when code 30001 arrives.
     */
    public boolean isCanAutoFinishAtLogin() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getSupportActionBar() != null) {
            // Reapplied on each resume, so a setDisplayHomeAsUpEnabled call takes effect at the
            // next resume and overrides the true set by installToolbar.
            getSupportActionBar().setDisplayHomeAsUpEnabled(displayHomeAsUpEnabled());
        }

        if (checkUrge()) {
            ChattingStateManager chattingStateManager = ChattingStateManager.getInstance();
            // The urge view is restored only when checkUrge allows it and no chat is in progress.
            if (!chattingStateManager.isChatting() && mUrgeController != null) {
                mUrgeController.restore();
            }
        }

        boolean isLogin = LoginManager.isLoggedIn();
        if (isLogin) {
            // An unset preference counts as true. The recent-contact cache reloads when sync data
            // completes and, if the observe call returns true, also right away.
            if (FNPreferences.NEED_RELOAD_TOP_SESSION.getBoolean(true)) {
                AppConfig.setNeedReloadTopSession(false);
                if (NimLoginSyncDataStatusObserver.getInstance().observeSyncDataCompletedEvent(new Observer<Void>() {
                    @Override
                    public void onEvent(Void aVoid) {
                        RecentContactCache.instance.reload();
                    }
                })) {
                    RecentContactCache.instance.reload();
                }
            }
        }

        if (isLogin) {
            if (FNPreferences.NEED_RELOGIN.getBoolean(false)) {
                AppConfig.setNeedRelogin(false);
                // LinkedHashSet keeps these codes in insertion order and without duplicates when
                // passed to relogin.
                Set<Integer> fromList = new LinkedHashSet<>();
                fromList.add(443);
                fromList.add(501);
                fromList.add(444);
                fromList.add(424);
                fromList.add(540);
                fromList.add(410);
                fromList.add(415);
                fromList.add(529);
                fromList.add(537);
                fromList.add(900);
                fromList.add(558);
                fromList.add(623);
                fromList.add(635);
                fromList.add(432);
                LoginManager.relogin(fromList);
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                // The menu key never reaches super.onKeyDown; the default onMenuKeyDown returns
                // false, leaving the event unconsumed.
                return onMenuKeyDown();
        }
        return super.onKeyDown(keyCode, event);
    }

    protected boolean onMenuKeyDown() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // The home button is consumed here and by default acts as a back press.
                onNavigateUpClicked();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void onNavigateUpClicked() {
        onBackPressed();
    }

    @Override
    public void setTitle(CharSequence title) {
        // Requires an action bar, such as one set by installToolbar; otherwise getSupportActionBar
        // returns null and this throws, as do the other title setters.
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void setTitle(int titleId) {
        getSupportActionBar().setTitle(titleId);
    }


    public void setSubTitle(CharSequence title) {
        getSupportActionBar().setSubtitle(title);
    }


    public void setSubTitle(int titleId) {
        getSupportActionBar().setSubtitle(titleId);
    }

    protected final Handler getHandler() {
        if (handler == null) {
            handler = new Handler(getMainLooper());
        }

        return handler;
    }


    public void showKeyboard(boolean isShow) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isShow) {
            if (this.getCurrentFocus() == null) {
                // With no focused view the keyboard is toggled with flag 2,
                // InputMethodManager.SHOW_FORCED, instead of being shown for a view.
                manager.toggleSoftInput(2, 0);
            } else {
                manager.showSoftInput(this.getCurrentFocus(), 0);
            }

        } else if (this.getCurrentFocus() != null) {
            // Hiding needs a focused view's window token, so with no focus nothing happens.
            manager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 延迟显示键盘
     *
     * @param view
     */
    protected void showKeyboardDelayed(final View view) {
        if (view != null) {
            view.requestFocus();
        }

        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // After 200 ms the keyboard is shown only if the view still holds focus; a null
                // view skips that check.
                if ((view == null) || view.isFocused()) {
                    showKeyboard(true);
                }
            }
        }, 200L);
    }

    public void dismissKeyboardDelayed(final View view) {
        if (view != null) {
            // Requesting focus first gives showKeyboard(false) a focused view whose window token
            // it can use.
            view.requestFocus();
        }

        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(false);
            }
        }, 200L);
    }

    /**
     * activity是否被销毁，如果正在结束中也认为被销毁
     */
    public boolean isDestroyedCompatible() {
        // From API 17 only the platform isDestroyed result is returned; the finishing state and
        // the destroyed field count only below that level.
        if (VersionUtil.isCompatible(Build.VERSION_CODES.JELLY_BEAN_MR1)) {
            return isDestroyedCompatible17();
        } else {
            return destroyed || super.isFinishing();
        }

    }

    @TargetApi(17)
    private boolean isDestroyedCompatible17() {
        return super.isDestroyed();
    }

    @SuppressWarnings({"unchecked"})
    protected <T extends View> T findView(int id) {
        // Unchecked cast: a wrong T throws ClassCastException at the caller's assignment, and an
        // id not in the layout yields null.
        return (T) findViewById(id);
    }

    public TFragment addFragment(TFragment fragment) {
        List<TFragment> fragments = new ArrayList<TFragment>(1);
        fragments.add(fragment);
        // Returns the fragment already in the same container if there is one, otherwise the given
        // fragment.
        return addFragments(fragments).get(0);
    }

    public void removeFragment(TFragment fragment) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            // Any exception is swallowed, so the caller gets no sign of failure.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {

        }
    }

    public List<TFragment> addFragments(List<TFragment> fragments) {
        List<TFragment> results = new ArrayList<TFragment>(fragments.size());
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        boolean needCommit = false;
        for (int i = 0; i < fragments.size(); i++) {
            TFragment fragment = fragments.get(i);
            int containerId = fragment.getContainerId();
            // A container that already holds a fragment keeps it and the new one is not added;
            // results stay in input order, e.g. inputs a for X and b for Y with X holding c give
            // [c, b], and only b is added.
            TFragment existedFragment = (TFragment) fragmentManager.findFragmentById(containerId);

            if (existedFragment == null) {
                transaction.add(containerId, fragment);
                existedFragment = fragment;
                needCommit = true;
            }
            results.add(i, existedFragment);
        }

        // Commits only when at least one fragment was added; commitAllowingStateLoss lets this run
        // after state was saved, and any exception is ignored.
        if (needCommit) {
            try {
                transaction.commitAllowingStateLoss();
            } catch (Exception ignore) {
            }
        }
        return results;
    }

    public TFragment switchContent(TFragment to) {
        return switchContent(to, false);
    }

    protected TFragment switchContent(TFragment to, boolean isBackStack) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Replace removes whatever the container holds; without the back stack, back does not
        // bring it back.
        transaction.replace(to.getContainerId(), to);

        if (isBackStack) {
            transaction.addToBackStack(null);
        }

        try {
            transaction.commitAllowingStateLoss();
        } catch (Exception ignore) {
        }
        return to;
    }

    public void notifyUI(int reason, int pid, Serializable data) {
        EventDispatcher.dispatch(reason, pid, data);
    }

    public Toolbar installToolbar() {
        // Uses the default back icon.
        return installToolbar(R.mipmap.kye_icon_back);
    }

    public Toolbar installToolbar(int icon) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Without a view with id toolbar nothing is installed and null is returned.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(icon);
        }
        return toolbar;
    }

    private boolean isDisplayHomeAsUpEnabled = true;

    protected boolean displayHomeAsUpEnabled() {
        return isDisplayHomeAsUpEnabled;
    }

    public void setDisplayHomeAsUpEnabled(boolean displayHomeAsUpEnabled) {
        isDisplayHomeAsUpEnabled = displayHomeAsUpEnabled;
    }

    public void onLogout() {
        finish();
    }

    private void invokeFragmentManagerNoteStateNotSaved() {
        ReflectUtil.invokeMethod(getSupportFragmentManager(), "noteStateNotSaved");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only for request code 200 with RESULT_OK and a URL set beforehand through
        // setRequestInstallPackageUrl.
        if (requestCode == 200 && resultCode == RESULT_OK && !TextUtils.isEmpty(requestInstallPackageUrl)) {
            String packageUrl = requestInstallPackageUrl;
            if (VersionUtil.isCompatible(Build.VERSION_CODES.N) && StorageHelper.isAvailable()) {
                // The name carries the current minute, so a second result within the same minute
                // finds the file and installs it instead of downloading again.
                String time = new SimpleDateFormat("yyMMddHHmm", Locale.getDefault()).format(System.currentTimeMillis());
                String fileName = String.format("kuasheng_%s.apk", time);
                final String saveFilePath = StorageHelper.getWritePath(fileName, StorageFileType.TYPE_FILE);
                File tmpFile = new File(saveFilePath);
                if (!tmpFile.exists()) {
                    AppExecutors appExecutors = AppExecutors.AsyncExecutorHolder.getInstance();
                    // The download runs off the main thread on the async executor; what follows it
                    // is left to DownloadCallback.
                    appExecutors.executor.execute(new DownloadCallback(saveFilePath, packageUrl));
                } else {
                    packageUrl = saveFilePath;
                    ApkInstaller.install(packageUrl);
                }

            } else {
                // Below API 24, or without storage, the URL goes to the installer unchanged.
                ApkInstaller.install(packageUrl);
            }
            // Cleared so each URL is acted on by only one result.
            requestInstallPackageUrl = null;
        }
    }


    public void setRequestInstallPackageUrl(String requestInstallPackageUrl) {
        this.requestInstallPackageUrl = requestInstallPackageUrl;
    }


    public boolean checkUrge() {
        // Subclasses return false to keep onResume from restoring the urge view.
        return true;
    }

    public boolean isCompatible(int version) {
        return Build.VERSION.SDK_INT >= version;
    }

    public Activity getContext() {
        return this;
    }
}
