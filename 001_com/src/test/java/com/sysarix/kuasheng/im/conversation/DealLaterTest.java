package com.sysarix.kuasheng.im.conversation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/**
 * 李娜 marks her conversation with 张伟 for later from its long-press menu on the
 * Messages tab; the tab shows the deal-later row, which opens the deal-later list with it and its
 * count.
 */
@RunWith(RobolectricTestRunner.class)
public class DealLaterTest {

    @Test
    public void conversationMarkedForLaterIsListedUnderDealLater() throws Exception {
        Activity home = MessagesTabTest.homeOfLiNaWithAMessageOfZhangWei();
        View row = CoreUi.find(home.getWindow().getDecorView(), "张伟");
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        assertTrue(CoreUi.tapInWindows("稍后处理")); // the row's menu

        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(home).contains("稍后处理"))); // the list's deal-later row
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the list's double-tap guard
        assertTrue(CoreUi.tap(home.getWindow().getDecorView(), "稍后处理"));
        Activity later = Start.follow(home);
        assertTrue(CoreUi.texts(later).toString(), CoreUi.settleUntil(() -> CoreUi.texts(later).containsAll(List.of("稍后处理(1)", "张伟"))));
    }
}
