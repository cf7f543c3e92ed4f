/*
 * Runs a signed HTTPS POST for an FNHttpsTrans on the http executor thread. The trans builds the
 * body and the header set, and HttpClientHolder posts them with the trans key as the cancel key.
 * The reply must pass three checks in order before buildResposeBody parses it: status 200,
 * FNHttpsPolicy.checkSign over headers and body, then a non-empty body. Every outcome goes through
 * submitForBg, so failures on background requests can be queued for resending. cancel and the
 * finally block both release the call by key.
 */
package im.yixin.b.qiye.network.http.task;

import android.text.TextUtils;

import com.squareup.okhttp.Headers;

import im.yixin.b.qiye.common.exceptions.ConnetHostException;
import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.common.exceptions.NetWorkDisConnectException;
import im.yixin.b.qiye.common.util.http.client.HttpClientHolder;
import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.network.http.policy.FNHttpsPolicy;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

/**
 * http请求post任务
 */
public class HttpsOKForPostTask extends HttpTask {

    public HttpsOKForPostTask(FNHttpsTrans trans) {
        super(trans);
    }

    @Override
    public void doRun() {
        if (getIsCancel())
            return;

        FNHttpsTrans fntrans = (FNHttpsTrans) trans;
        URL purl = fntrans.getURL();
        if (null == purl) {
            LogUtil.debug("http post url = null");
            this.setError(-100);
            // With no URL the code is -100 and submitForBg runs; cancelConnection is not reached,
            // since this return comes before the try.
            this.submitForBg();
            return;
        }
        if (getIsCancel()) {
            return;
        }

        try {

            String dataToSend = fntrans.buildRequstBody();
            if (TextUtils.isEmpty(dataToSend)) {
                this.setError(-1);
                this.submitForBg();
                return;
            }
            // Headers are built from the request header object and the trans properties, and the
            // same request header object is later used to check the reply signature.
            HttpClientHolder.HttpResult result = this.dlPost(purl, dataToSend, fntrans.getKey(), fntrans.getReqHeader().buildHeaders(fntrans.getPropertys()));
            String bodyStr = result.body;

            //http请求错误
            if (result.code != HttpURLConnection.HTTP_OK) {
                LogUtil.debug("res cmd ==" + fntrans.getCmd() + " & code == " + result.code);
                this.setError(result.code);
                this.submitForBg();
                return;
            }

            //验签不通过
            if (!FNHttpsPolicy.checkSign(result.headers, bodyStr, fntrans.getReqHeader())) {
                this.setError(-108);
                this.submitForBg();
                return;
            }

            // A cancel seen here returns without parsing, but the finally block still calls
            // submitForBg.
            if (getIsCancel())
                return;

            //请求正常数据为空,检查逻辑
            if (TextUtils.isEmpty(bodyStr)) {
                this.setError(-1);
                this.submitForBg();
                return;
            }

            fntrans.buildResposeBody(bodyStr); //解析数据出错的报错再解析的地方抛出
        } catch (ConnetHostException e) {
            LogUtil.debug("http post ConnetHostException：：" + e.getMessage());
            e.printStackTrace();
            this.setError(-101);
            //超时判断，为了提示用户
            if (e.getCause() instanceof SocketTimeoutException) {
                this.setError(-107);
            }
        } catch (NetDatasFormatException e) {
            LogUtil.debug("http post NetDatasFormatException：：" + e.getMessage());
            e.printStackTrace();
            this.setError(-102);
        } catch (NetWorkDisConnectException e) {
            LogUtil.debug("http post CommonException：：" + e.getMessage());
            this.setError(-106);
        } catch (OutOfMemoryError e) {
            LogUtil.debug("http post OutOfMemoryError：：" + e.getMessage());
            this.setError(-109);
        } finally {
            this.submitForBg();
            cancelConnection();
        }
    }

    @Override
    public void cancel() {
        setIsCancel(true);
        cancelConnection(); //sett取消HttpTask的任务
    }

    private void cancelConnection(){
        FNHttpsTrans fntrans = (FNHttpsTrans) trans;
        HttpClientHolder.cancel(fntrans.getKey());
    }

    private HttpClientHolder.HttpResult dlPost(URL purl, String dataToSend, String cancelKey, Headers headers) throws ConnetHostException, NetWorkDisConnectException {
        return HttpClientHolder.post(purl, dataToSend, cancelKey, headers);
    }



}
