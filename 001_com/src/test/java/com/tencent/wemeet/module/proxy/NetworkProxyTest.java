package com.tencent.wemeet.module.proxy;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.module.proxy.activity.NetworkProxyActivity;
import com.tencent.wemeet.sdk.uikit.input.WmFormInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Switching the proxy on shows its settings; the host and port typed and "open" reach the core. */
@RunWith(RobolectricTestRunner.class)
public class NetworkProxyTest {

    @Test
    public void theProxyTypedReachesTheCore() {
        MeetingSdk.start();
        NetworkProxyActivity activity =
                MeetingSdk.open("wemeet://page/network_proxy_setting", NetworkProxyActivity.class);
        MeetingCore.Vm vm = MeetingSdk.viewModel("proxy", 4);
        Map<String, Object> ui = new HashMap<>();
        for (String key : Arrays.asList("ip_address_title", "ip_address_placeholder", "port_title", "port_placeholder",
                "username_title", "username_placeholder", "password_title", "password_placeholder", "scope",
                "type_title", "setting_mode_text", "scope_smart_tips", "title", "scope_all", "scope_smart")) {
            ui.put(key, key);
        }
        ui.put("type_list", Collections.singletonList(Collections.singletonMap("type_desc", "HTTP")));
        ui.put("status_list", Arrays.asList(Collections.singletonMap("desc", "Off"),
                Collections.singletonMap("desc", "On")));
        vm.setProp(100700, ui);
        MeetingSdk.settle();

        ViewGroup radio = activity.findViewById(R.id.proxyRadioBtn);
        radio.getChildAt(3).performClick();
        MeetingSdk.settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.openProxyBtn).getVisibility());

        ((WmFormInputView) activity.findViewById(R.id.proxyInputIp)).setContent("proxy.corp.example");
        ((WmFormInputView) activity.findViewById(R.id.proxyInputPort)).setContent("8080");
        activity.findViewById(R.id.openProxyBtn).performClick();

        List<MeetingCore.Call> actions = vm.actions();
        MeetingCore.Call open = actions.get(actions.size() - 1);
        assertEquals(3, open.func);
        Map<?, ?> ip = (Map<?, ?>) actions.get(actions.size() - 3).params;
        Map<?, ?> port = (Map<?, ?>) actions.get(actions.size() - 2).params;
        assertEquals(0L, ip.get("change_from"));
        assertEquals("proxy.corp.example", ip.get("content"));
        assertEquals(1L, port.get("change_from"));
        assertEquals("8080", port.get("content"));

        // a host typed with Chinese characters in it keeps only its ASCII ones
        WmFormInputView host = activity.findViewById(R.id.proxyInputIp);
        host.setContent("代理proxy.corp.example");
        assertEquals("proxy.corp.example", host.getContent().toString());
    }
}
