package com.tencent.wemeet.module.ring;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.module.ring.broadcast.RingNotificationBroadcastReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/**
 * The ring notification's "join" action (the broadcast its button sends) answers the core's incoming call;
 * an action without the call's invite id answers nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class RingTest {

    @Test
    public void joiningFromTheNotificationAnswersTheCall() {
        MeetingSdk.start();
        MeetingCore.Svc ring = MeetingCore.service("app", 24); // the ring service the ring module listens to
        int before = ring.calls().size();

        RingNotificationBroadcastReceiver receiver = new RingNotificationBroadcastReceiver();
        receiver.onReceive(RuntimeEnvironment.getApplication(),
                new Intent(RingNotificationBroadcastReceiver.ACTION_ACCEPT));
        assertEquals(before, ring.calls().size());

        receiver.onReceive(RuntimeEnvironment.getApplication(),
                new Intent(RingNotificationBroadcastReceiver.ACTION_ACCEPT).putExtra("invite_id", "invite-1"));

        List<MeetingCore.Call> calls = ring.calls();
        assertEquals(before + 1, calls.size());
        Map<?, ?> reply = (Map<?, ?>) calls.get(calls.size() - 1).params;
        assertEquals("invite-1", reply.get("invite_id"));
        assertEquals(0L, reply.get("reply_type"));
    }
}
