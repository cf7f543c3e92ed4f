/*
 * Sends a mail through the web mail service in two HTTP steps that share the cookie, sid and
 * domain of one InlineEmailAuthResInfo. initSend calls the compose function to get a compose id
 * from the "var" field of the JSON reply and passes it to send. send then posts a URL-encoded XML
 * form built by getBody. Both requests are queued asynchronously on HttpClientHolder's client. No
 * result reaches the caller; errors are only printed or logged.
 */
package im.yixin.b.qiye.module.work.email;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.Html;

import com.alibaba.fastjson.JSONObject;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import im.yixin.b.qiye.common.util.http.client.HttpClientHolder;
import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.network.http.res.InlineEmailAuthResInfo;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class EmailNetwork {

    /**
     * 获取写信ID后发送邮件
     */
    public static void initSend(final InlineEmailAuthResInfo info) {
        Headers.Builder builder = new Headers.Builder();
        //添加邮箱cookie
        builder.add("Cookie", info.getCookie());
        // send builds the same Cookie and Accept pair again for its own request.
        builder.add("Accept", "text/javascript");
        final Request request = new Request.Builder()
                .url(info.getDomain() + "/mail4app/s?sid=" + info.getSid() +
                        "&func=mbox:compose&r=" + Math.random())
                .headers(builder.build())
                .tag(android.R.attr.tag)
                .build();
        //异步执行请求
        Call call = HttpClientHolder.client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    // A bad or empty reply, a null JSON object, or any exception thrown from send
                    // is caught and printed here, so the chain just stops.
                    JSONObject json = JSONObject.parseObject(response.body().string());
                    String id = json.getString("var");
                    send(info, id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Network failures of the compose request are ignored.
            @Override
            public void onFailure(Request request, IOException e) {

            }
        });
    }

    /**
     * 发送手机邮件
     */
    public static void send(final InlineEmailAuthResInfo info, final String id) {
        // The body and request are built on a new thread, and the call itself is still queued
        // asynchronously from there.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // The Content-Type header added below declares the form encoding together with
                    // its charset.
                    RequestBody body = RequestBody.create(MediaType.parse("charset=UTF-8"), getBody(id));
                    Headers.Builder builder = new Headers.Builder();
                    builder.add("Cookie", info.getCookie());
                    builder.add("Accept", "text/javascript");
                    builder.add("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    final Request request = new Request.Builder()
                            .url(info.getDomain() + "/mail4app/s?sid=" + info.getSid() + "&func=mbox:compose")
                            .post(body)
                            .headers(builder.build())
                            .tag(android.R.attr.tag)
                            .build();
                    Call mCall = HttpClientHolder.client.newCall(request);
                    mCall.enqueue(new Callback() {

                        @Override
                        public void onResponse(Response response) throws IOException {
                            // The reply code is read into a local and not passed on.
                            JSONObject json = JSONObject.parseObject(response.body().string());
                            String code = json.getString("code");
                        }

                        @Override
                        public void onFailure(Request request, IOException e) {
                            request.body().toString();
                        }
                    });
                } catch (Exception e) {
                    LogUtil.log(e.getMessage());
                }
            }
        }).start();
    }

    /**
     * Html.escapeHtml needs API 16, which this annotation marks. The XML object holds the compose
     * id, an attrs object (account, to/cc/bcc arrays, subject, content and four flags), returnInfo
     * and the action "deliver".
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private static String getBody(String id) {
        StringBuilder builder = new StringBuilder();
        builder.append("<?xml version=\"1.0\" encoding=\"utf-8\"?><object>\n");
        builder.append("<string name=\"id\">" + id + "</string>");
        builder.append("<object name=\"attrs\">");
        builder.append("<string name=\"account\">sender@mail.example</string>");
        builder.append("<array name=\"to\">");
        builder.append("<string>" + Html.escapeHtml("recipient@mail.example") + "</string>");
        builder.append("</array>");
        builder.append("<array name=\"cc\">");
        builder.append("</array>");
        builder.append("<array name=\"bcc\">");
        builder.append("</array>");
        builder.append("<string name=\"subject\">subject</string>");
        builder.append("<string name=\"content\">ddddddddddddddddddd</string>");
        builder.append("<boolean name=\"showOneRcpt\">false</boolean>");
        builder.append("<boolean name=\"requestReadReceipt\">false</boolean>");
        builder.append("<boolean name=\"saveSentCopy\">true</boolean>");
        builder.append("<boolean name=\"isHtml\">false</boolean>");
        builder.append("</object>");
        builder.append("<boolean name=\"returnInfo\">true</boolean>");
        builder.append("<string name=\"action\">deliver</string>");
        builder.append("</object>");
        JSONObject obj = new JSONObject();
        obj.put("var", builder.toString());
        try {
            // The whole XML is URL-encoded as UTF-8 behind "var="; null is returned only if UTF-8
            // encoding is unsupported.
            return "var=" + URLEncoder.encode(builder.toString(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }
}
