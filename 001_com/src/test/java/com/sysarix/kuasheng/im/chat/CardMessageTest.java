package com.sysarix.kuasheng.im.chat;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentResolver;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.sysarix.kimlib.sdk.models.elem.CustomElem;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.common.kit.util.GsonUtils;
import com.sysarix.kuasheng.im.ImUiKit;
import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.model.MessageCardBean;
import com.sysarix.kuasheng.im.model.MessageCardInfoBean;
import com.sysarix.kuasheng.im.ui.chat.MessageViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A contact card sent in a chat: 张伟 (100001) opens the chat with 李娜 (IM 10002) and sends 王强's
 * card as the chat's card picker hands it over (a custom message whose data is the card); the
 * chat shows the card with 王强's name and department.
 */
@RunWith(RobolectricTestRunner.class)
public class CardMessageTest {

    @Test
    public void sentCardShowsItsNameInTheChat() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f2468");
        Activity home = CoreUi.logIn("100001");

        ImUiKit.INSTANCE.startP2PSession(home, 10002L, 0L, null);
        Activity chat = Start.follow(home);
        CoreUi.settleUntil(() -> chat.findViewById(R.id.editText) != null);

        CustomElem card = new CustomElem();
        card.setData(GsonUtils.INSTANCE.toJson(new MessageCardBean(1,
                new MessageCardInfoBean("华东大区运营部", "王强", null, 10003L))));
        card.setExtension("");
        new ViewModelProvider((ComponentActivity) chat).get(MessageViewModel.class).sendCustomMessage(card, null);

        assertTrue(CoreUi.texts(chat).toString(),
                CoreUi.settleUntil(() -> CoreUi.texts(chat).contains("王强")));
    }
}
