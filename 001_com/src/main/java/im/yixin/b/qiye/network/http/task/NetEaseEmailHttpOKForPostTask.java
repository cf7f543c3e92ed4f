/*
 * POSTs a request built by a NetEaseEmailHttpTrans through HttpClientHolder, with headers from the
 * trans's own buildHeader and the trans key as the cancel key. It accepts status 200 or 202,
 * rejects empty bodies, and lets the trans parse the reply. There is no signature check and no
 * OutOfMemoryError catch. Errors map to codes through setError, and results reach HttpTaskManager
 * through submit rather than submitForBg, so these requests are not queued for resending here.
 */
package im.yixin.b.qiye.network.http.task;

import android.text.TextUtils;

import com.squareup.okhttp.Headers;

import im.yixin.b.qiye.common.exceptions.ConnetHostException;
import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.common.exceptions.NetWorkDisConnectException;
import im.yixin.b.qiye.common.util.http.client.HttpClientHolder;
import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.network.http.trans.base.NetEaseEmailHttpTrans;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

/**
 * http请求post任务
 */
public class NetEaseEmailHttpOKForPostTask extends HttpTask {

    public NetEaseEmailHttpOKForPostTask(NetEaseEmailHttpTrans trans) {
        super(trans);
    }

    @Override
    public void doRun() {
        if (getIsCancel())
            return;

        NetEaseEmailHttpTrans fntrans = (NetEaseEmailHttpTrans) trans;
        URL purl = fntrans.getURL();
        if (null == purl) {
            this.setError(-100);
            this.submit();
            return;
        }
        if (getIsCancel()) {
            return;
        }

        try {

            String dataToSend = fntrans.buildRequstBody();
            if (TextUtils.isEmpty(dataToSend)) {
                setError(-1);
                submit();
                return;
            }
            HttpClientHolder.HttpResult result = this.dlPost(purl, dataToSend, fntrans.getKey(), fntrans.buildHeader());
            String bodyStr = result.body;

            //http请求错误
            if (result.code != HttpURLConnection.HTTP_OK && result.code != HttpURLConnection.HTTP_ACCEPTED) {
                this.setError(result.code);
                this.submit();
                return;
            }

            if (getIsCancel())
                return;

            // This is reached only after an accepted status, so an empty 202 reply is reported as
            // -1.
            if (TextUtils.isEmpty(bodyStr)) {
                this.setError(-1);
                submit();
                return;
            }

            fntrans.buildResposeBody(bodyStr); //解析数据出错的报错再解析的地方抛出
        } catch (ConnetHostException e) {
            LogUtil.debug("HttpsOKForPostTask::ConnetHostException：：" + e.getMessage());
            e.printStackTrace();
            this.setError(-101);
            //超时判断，为了提示用户
            if (e.getCause() instanceof SocketTimeoutException) {
                this.setError(-107);
            }
        } catch (NetDatasFormatException e) {
            LogUtil.debug("HttpsOKForPostTask::NetDatasFormatException：：" + e.getMessage());
            e.printStackTrace();
            this.setError(-102);
        } catch (NetWorkDisConnectException e) {
            LogUtil.debug("HttpsOKForPostTask::CommonException：：" + e.getMessage());
            this.setError(-106);
        } finally {
            submit();
            cancelConnection();
        }
    }

    @Override
    public void cancel() {
        setIsCancel(true);
        cancelConnection(); //sett取消HttpTask的任务
    }

    /**
     * Releases the HttpClientHolder call under the trans key; it is called from cancel and from
     * the finally block of doRun.
     */
    private void cancelConnection(){
        NetEaseEmailHttpTrans fntrans = (NetEaseEmailHttpTrans) trans;
        HttpClientHolder.cancel(fntrans.getKey());
    }

    private HttpClientHolder.HttpResult dlPost(URL purl, String dataToSend, String cancelKey, Headers headers) throws ConnetHostException, NetWorkDisConnectException {
        return HttpClientHolder.post(purl, dataToSend, cancelKey, headers);
    }



}
