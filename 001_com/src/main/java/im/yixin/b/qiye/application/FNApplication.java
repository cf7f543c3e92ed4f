/*
 * Sets up the app process. attachBaseContext installs MultiDex, and onCreate initialises account
 * data and crash reporting, then starts the NIM client with any saved login. Application.onCreate
 * runs in each process the app starts, so most setup happens only in the main process: the IM kit,
 * the push handler, account sync, the global initializer, the custom attachment parser, the
 * message view holders, the session listener and the activity tracker. NIMClient.init comes before
 * every call that uses the NIM services, and NimKit.init comes before the view-holder
 * registrations. Registration with the WeChat open SDK runs last and in every process.
 */
package im.yixin.b.qiye.application;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.torrelia.im.application.KyeApplication;
import com.torrelia.im.wxapi.WXEntryActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.NIMPushClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.netease.nis.bugrpt.CrashHandler;
import com.netease.nis.bugrpt.user.UserStrategy;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import im.yixin.b.qiye.common.init.CommonInitializer;
import im.yixin.b.qiye.common.ui.activity.ActivityTracker;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.module.login.manager.LoginManager;
import im.yixin.b.qiye.module.login.manager.AccountSyncManager;
import im.yixin.b.qiye.module.push.MixPushHandler;
import im.yixin.b.qiye.module.session.SessionListener;
import im.yixin.b.qiye.module.session.extension.AppAideAttachment;
import im.yixin.b.qiye.module.session.extension.AppAideLogoAttachment;
import im.yixin.b.qiye.module.session.extension.BizNewsLogoAttachment;
import im.yixin.b.qiye.module.session.extension.BizNewsMultiAttachment;
import im.yixin.b.qiye.module.session.extension.BizNewsSingleAttachment;
import im.yixin.b.qiye.module.session.extension.CustomAttachParser;
import im.yixin.b.qiye.module.session.extension.EmojiAttachment;
import im.yixin.b.qiye.module.session.extension.LinkAttachment;
import im.yixin.b.qiye.module.session.extension.MergeMsgsAttachment;
import im.yixin.b.qiye.module.session.extension.SnapChatAttachment;
import im.yixin.b.qiye.module.session.extension.StickerAttachment;
import im.yixin.b.qiye.module.session.extension.TeamLogoAttachment;
import im.yixin.b.qiye.module.session.extension.ThridAppAttachment;
import im.yixin.b.qiye.module.session.extension.WorkLogAttachment;
import im.yixin.b.qiye.module.session.viewholder.AppAideLogoViewHolder;
import im.yixin.b.qiye.module.session.viewholder.BizNewsMultiViewHolder;
import im.yixin.b.qiye.module.session.viewholder.BizNewsSingleViewHolder;
import im.yixin.b.qiye.module.session.viewholder.EmojiViewHolder;
import im.yixin.b.qiye.module.session.viewholder.FileViewHolder2;
import im.yixin.b.qiye.module.session.viewholder.TeamLogoViewHolder;
import im.yixin.b.qiye.module.session.viewholder.LinkViewHolder2;
import im.yixin.b.qiye.module.session.viewholder.MergeMsgsViewHolder;
import im.yixin.b.qiye.module.session.viewholder.SnapChatViewHolder;
import im.yixin.b.qiye.module.session.viewholder.StickerViewHolder;
import im.yixin.b.qiye.module.session.viewholder.ThirdAppViewHolder;
import im.yixin.b.qiye.module.session.viewholder.TipMessageFormatter;
import im.yixin.b.qiye.module.session.viewholder.WorkLogViewHolder;
import im.yixin.b.qiye.module.session.viewholder.BizNewsLogoViewHolder;
import im.yixin.b.qiye.module.session.viewholder.AppAideViewHolder;
import im.yixin.b.qiye.nim.NimKit;

public class FNApplication extends KyeApplication {
    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install below needs the base context that super attaches, so that call comes
        // first.
        super.attachBaseContext(base);
        // 分包
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //账号相关信息
        AccountHelper.init(getApplicationContext());
        // Crash reporting is installed before the IM and UI setup below, so it is already active
        // while that setup runs.
        UserStrategy strategy = new UserStrategy(this);
        strategy.setVersionSuffix("132");
        CrashHandler.init(getApplicationContext(), strategy);
        getApplicationContext();
        AccountHelper.setCompany("kuayue");

        //初始化云信
        String nimAccount = FNPreferences.ACCOUNT.getString(null);
        // Both values come from preferences, with null as the default when nothing has been saved.
        String token = FNPreferences.NIMTOKEN.getString(null);
        // Login info is built only when both values are non-empty; for example, a saved account
        // with no token gives null, and the client starts without a saved login.
        LoginInfo info = !TextUtils.isEmpty(nimAccount) && !TextUtils.isEmpty(token) ? new LoginInfo(nimAccount, token) : null;
        NIMClient.init(this, info, NimKit.getSDKOptions(this));
        // Application.onCreate runs once for each process of the app; this guard keeps the UI-side
        // setup out of every process except the main one.
        if (NIMUtil.isMainProcess(this)) {
            //注册混合推送消息处理
            NIMPushClient.registerMixPushMessageHandler(new MixPushHandler());
            //im初始化
            NimKit.init(this);
            // Account sync starts only when a login already exists at launch.
            if (LoginManager.isLoggedIn()) {
                AccountSyncManager.Holder.getInstance().init(this, true);
            }

            //全局初始化
            CommonInitializer.init(this);
            // init receives the application first, so the global initializer is prepared before
            // start runs it.
            CommonInitializer.start();
            //自定义消息解析
            NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
            //注册自定义消息的ViewHolder
            NimKit.registerMsgItemViewHolder(FileAttachment.class, FileViewHolder2.class);
            // This call and those around it pair each attachment class with the view holder class
            // NimKit is given for messages of that type; for example, the SDK's FileAttachment
            // above uses FileViewHolder2.
            NimKit.registerMsgItemViewHolder(StickerAttachment.class, StickerViewHolder.class);
            NimKit.registerMsgItemViewHolder(SnapChatAttachment.class, SnapChatViewHolder.class);
            NimKit.registerMsgItemViewHolder(TeamLogoAttachment.class, TeamLogoViewHolder.class);
            NimKit.registerMsgItemViewHolder(AppAideLogoAttachment.class, AppAideLogoViewHolder.class);
            NimKit.registerMsgItemViewHolder(BizNewsLogoAttachment.class, BizNewsLogoViewHolder.class);
            NimKit.registerMsgItemViewHolder(AppAideAttachment.class, AppAideViewHolder.class);
            NimKit.registerMsgItemViewHolder(LinkAttachment.class, LinkViewHolder2.class);
            NimKit.registerMsgItemViewHolder(BizNewsSingleAttachment.class, BizNewsSingleViewHolder.class);
            NimKit.registerMsgItemViewHolder(BizNewsMultiAttachment.class, BizNewsMultiViewHolder.class);
            NimKit.registerMsgItemViewHolder(WorkLogAttachment.class, WorkLogViewHolder.class);
            NimKit.registerMsgItemViewHolder(ThridAppAttachment.class, ThirdAppViewHolder.class);
            NimKit.registerMsgItemViewHolder(EmojiAttachment.class, EmojiViewHolder.class);
            // Tip messages get a formatter class rather than an attachment-to-holder pair.
            NimKit.registerTipMsgViewHolder(TipMessageFormatter.class);
            //合并消息
            NimKit.registerMsgItemViewHolder(MergeMsgsAttachment.class, MergeMsgsViewHolder.class);
            //会话监听
            NimKit.setSessionListener(new SessionListener());

            //Activity生命周期监听
            ActivityTracker tracker = ActivityTracker.Holder.INSTANCE;
            // The lifecycle callbacks come from the shared ActivityTracker instance, so later
            // activity events all go to that one tracker.
            registerActivityLifecycleCallbacks(tracker.newLifecycleCallbacks());

        }

        // This sits outside the main-process guard, so every process registers the app id from
        // WXEntryActivity with the WeChat open SDK.
        WXAPIFactory.createWXAPI(this, WXEntryActivity.APP_ID, true).registerApp(WXEntryActivity.APP_ID);
    }
}
