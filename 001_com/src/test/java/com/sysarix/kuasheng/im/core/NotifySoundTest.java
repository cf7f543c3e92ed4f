package com.sysarix.kuasheng.im.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.api.ISettingService;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.func.imsdk.ImSdkManager;
import com.sysarix.kuasheng.func.imsdk.RequestCallback;
import com.sysarix.kuasheng.host.ShadowKimSDK;
import com.sysarix.kuasheng.im.utils.NotifySoundManager;
import com.sysarix.kuasheng.my.ui.msgnotify.NotifySettingManager;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * The alert of an incoming message (NotifySoundManager): with new-message alerts on
 * and home open, 李娜's message
 * plays the common-message sound the user chose (默认, dinglingyinxiao); once the conversation
 * with her is muted (免打扰), her next message plays nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class NotifySoundTest {

    @Test
    public void messageRingsUnlessItsConversationIsMuted() throws Exception {
        CoreUi.logIn("100001");
        NotifySettingManager.INSTANCE.setCommonUserPushMsg(true, done -> { }); // 消息通知: new-message alerts on
        ISettingService settings = PluginService.getService(ISettingService.class);
        assertTrue(CoreUi.settleUntil(() -> "dinglingyinxiao".equals(settings.getNormalVoice())));
        SoundPool pool = ReflectionHelpers.getStaticField(NotifySoundManager.class, "mSoundPool");

        ShadowKimSDK.sendFrom(10002L, ImSdkManager.INSTANCE.createTextMessage(10001L, 0, "样品已寄出"));
        assertTrue(CoreUi.settleUntil(() -> shadowOf(pool).wasResourcePlayed(R.raw.dinglingyinxiao)));
        shadowOf(pool).clearPlayed();

        List<Object> muted = new ArrayList<>();
        ImSdkManager.INSTANCE.setConversationDisturb(10002L, 0, 1, new RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                muted.add(data);
            }

            @Override
            public void onError(int code, String error) {
            }
        });
        assertTrue(CoreUi.settleUntil(() -> !muted.isEmpty()));
        ShadowKimSDK.sendFrom(10002L, ImSdkManager.INSTANCE.createTextMessage(10001L, 0, "单号稍后发你"));
        CoreUi.settleUntil(() -> shadowOf(pool).wasResourcePlayed(R.raw.dinglingyinxiao));

        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.dinglingyinxiao));
    }
}
