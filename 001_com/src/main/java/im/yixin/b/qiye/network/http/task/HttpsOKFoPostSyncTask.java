/*
 * Synchronous variant of the signed HTTPS POST: the caller invokes run on its own thread and gets
 * the same task back, while doRun is empty, so running it through the executor does nothing. run
 * builds the body and headers from the FNHttpsTrans and posts through HttpClientHolder with the
 * trans key as the cancel key. It then checks the HTTP status, the response signature and for an
 * empty body before letting the trans parse the reply. Results go through submit, not submitForBg,
 * and the finally block releases the connection by key.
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
 * 描述：使用OkHttp实现的同步Post请求
 */
public class HttpsOKFoPostSyncTask extends HttpTask {

    public HttpsOKFoPostSyncTask(FNHttpsTrans trans) {
        super(trans);
    }

    /**
     * Returns this task in every case; the outcome is read from trans, using setError values such
     * as -100 with no URL, -1 for an empty body, or the HTTP status itself.
     */
    public HttpTask run() {
        HttpTask task = this;

        if (getIsCancel())
            return task;

        FNHttpsTrans fntrans = (FNHttpsTrans) trans;
        URL purl = fntrans.getURL();
        if (null == purl) {
            LogUtil.debug("HttpsOKForPostTask::url == null");
            this.setError(-100);
            this.submit();
            return task;
        }
        if (getIsCancel()) {
            return task;
        }

        try {
            String dataToSend = fntrans.buildRequstBody();
            if (TextUtils.isEmpty(dataToSend)) {
                this.setError(-1);
                this.submit();
                return task;
            }
            HttpClientHolder.HttpResult result = this.dlPost(purl, dataToSend, fntrans.getKey(), fntrans.getReqHeader().buildHeaders(fntrans.getPropertys()));
            String bodyStr = result.body;
            //http请求错误
            if (result.code != HttpURLConnection.HTTP_OK) {
                this.setError(result.code);
                this.submit();
                return task; //停止向下传递
            }

            //验签不通过
            if (!FNHttpsPolicy.checkSign(result.headers, bodyStr, fntrans.getReqHeader())) {
                this.setError(-108);
                this.submit();
                return task; //停止向下传递
            }

            if (getIsCancel())
                return task;

            //请求正常数据为空,检查逻辑
            if (TextUtils.isEmpty(bodyStr)) {
                this.setError(-1);
                this.submit();
                return task; //停止向下传递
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
        } catch (OutOfMemoryError e) {
            LogUtil.debug("http post OutOfMemoryError：：" + e.getMessage());
            this.setError(-109);
        } finally {
            this.submit();
            cancelConnection();
        }

        return task;
    }


    /**
     * Left empty; the work happens only when run is called.
     */
    @Override
    public void doRun() {
    }

    @Override
    public void cancel() {
        setIsCancel(true);
        cancelConnection(); //sett取消HttpTask的任务
    }

    private void cancelConnection() {
        FNHttpsTrans fntrans = (FNHttpsTrans) trans;
        HttpClientHolder.cancel(fntrans.getKey());
    }

    private HttpClientHolder.HttpResult dlPost(URL purl, String dataToSend, String cancelKey, Headers headers) throws ConnetHostException, NetWorkDisConnectException {
        return HttpClientHolder.post(purl, dataToSend, cancelKey, headers);
    }
}
