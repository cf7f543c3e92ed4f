/*
 * Runs an HTTPS GET for an FNHttpsTrans through HttpClientHolder, using the trans key so that
 * cancel can stop the call. Unlike the POST tasks it sends no body, checks no signature and does
 * not tell timeouts apart, so any connect failure is -101. A 200 reply with a non-empty body is
 * parsed by the trans. Other outcomes set an error code, and submit passes the trans to
 * HttpTaskManager for dispatch.
 */
package im.yixin.b.qiye.network.http.task;

import android.text.TextUtils;

import im.yixin.b.qiye.common.exceptions.ConnetHostException;
import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.common.exceptions.NetWorkDisConnectException;
import im.yixin.b.qiye.common.util.http.client.HttpClientHolder;
import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * http-get任务，通常执行在后台子线程中
 */
public class HttpsOkForGetTask extends HttpTask {

    public HttpsOkForGetTask(FNHttpsTrans trans) {
        super(trans);
    }

    @Override
    public void doRun() {
        if (getIsCancel())
            return;

        FNHttpsTrans fntrans = (FNHttpsTrans) trans;
        URL purl = fntrans.getURL();
        if (null == purl) {
            LogUtil.debug("http get url = null");
            this.setError(-100);
            this.submit();
            return;
        }
        if (getIsCancel()) {
            return;
        }

        try {
            HttpClientHolder.HttpResult result = this.dlGet(purl, fntrans.getKey());
            String bodyStr = result.body;

            //http请求错误
            if (result.code != HttpURLConnection.HTTP_OK) {
                this.setError(result.code);
                this.submit();
                return;
            }

            // A cancel returns before parsing, though finally still runs submit and
            // cancelConnection.
            if (getIsCancel())
                return;

            // A 200 reply with an empty or null body is treated as -1.
            if (TextUtils.isEmpty(bodyStr)) {
                this.setError(-1);
                this.submit();
                return;
            }
            fntrans.buildResposeBody(bodyStr); //解析数据出错的报错再解析的地方抛出
        } catch (ConnetHostException e) {
            LogUtil.debug("http get ConnetHostException：：" + e.getMessage());
            e.printStackTrace();
            this.setError(-101);
        } catch (NetDatasFormatException e) {
            LogUtil.debug("http get NetDatasFormatException：：" + e.getMessage());
            e.printStackTrace();
            this.setError(-102);
        } catch (NetWorkDisConnectException e) {
            LogUtil.debug("http get CommonException：：" + e.getMessage());
            this.setError(-106);
        } finally {
            this.submit();
            cancelConnection();
        }
    }

    @Override
    public void cancel() {
        setIsCancel(true);
        cancelConnection(); //sett取消HttpTask的任务
    }

    /**
     * Cancels the HttpClientHolder call registered under the trans key; it is also run after
     * normal completion through the finally block.
     */
    private void cancelConnection(){
        FNHttpsTrans fntrans = (FNHttpsTrans) trans;
        HttpClientHolder.cancel(fntrans.getKey());
    }

    private HttpClientHolder.HttpResult dlGet(URL purl, String cancelKey) throws ConnetHostException, NetWorkDisConnectException {
        return HttpClientHolder.get(purl, cancelKey);
    }

}
