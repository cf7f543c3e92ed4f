package com.dd.es.h5.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.sysarix.kuasheng.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/** The third-party H5 page, opened through SdkManager: it loads its URL and passes page calls to the host. */
@RunWith(RobolectricTestRunner.class)
public class BaseWebActivityTest {

    @Test
    public void pageOpensWithItsUrlAndItsCallsReachTheHost() throws Exception {
        Activity first = Start.launch("");
        SdkManager.getInstance().startWebActivity(first, "https://es.example.com/h5/index.html");
        Activity page = Start.follow(first);
        assertEquals(BaseWebActivity.class, page.getClass());

        WebView webView = page.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals("https://es.example.com/h5/index.html", shadow.getLastLoadedUrl());

        List<String> calls = new ArrayList<>();
        SdkManager.getInstance().setOnJsCallListener((cmd, msg) -> calls.add(cmd + ":" + msg));
        ((JsBridge) shadow.getJavascriptInterface("esAppSdk")).callJava("pay", "{\"orderId\":\"A1\"}");
        assertEquals(List.of("pay:{\"orderId\":\"A1\"}"), calls);
    }
}
