/*
 * Runs one GET for an HttpTrans over a per-task HttpConnection, then lets the trans decode the
 * response text and stores that as the trans result. Failures become error codes on the trans
 * through setError. Every path past the first cancel check reaches submit, which hands the trans
 * to HttpTaskManager for dispatch. cancel closes the same connection that the worker thread uses.
 */
package im.yixin.b.qiye.network.http.task;

import im.yixin.b.qiye.common.exceptions.ConnetHostException;
import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.common.exceptions.NetWorkDisConnectException;
import im.yixin.b.qiye.common.util.http.connection.HttpConnection;
import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.network.http.trans.base.HttpTrans;

import java.io.Serializable;
import java.net.URL;

/**
 * http get任务
 */
public class HttpForGetTask extends HttpTask {
    /**
     * One connection per task; both the finally block and cancel close it, so a cancel from
     * another thread closes the connection in use.
     */
    private HttpConnection connect = new HttpConnection();

    public HttpForGetTask(HttpTrans trans) {
        super(trans);
    }

    @Override
    public void doRun() {
        Long startTime = System.currentTimeMillis();
        if (getIsCancel()) {
            return;
        }

        URL url = trans.getURL();
        // A missing URL is reported as -100 and submitted at once, without touching the
        // connection.
        if (null == url){
            LogUtil.error("httpget",  "url == null");
            setError(-100);
            submit();
            return;
        }
        try {
            Long beforeTime = System.currentTimeMillis() - startTime;
            LogUtil.debug("get before time ==" + beforeTime);
            String res = this.dlGet(url);
            LogUtil.debug("res ==" + res);
            // Returning here still runs the finally block, so submit is called and the undecoded
            // response is dropped.
            if (getIsCancel()) {
                //can not to build
                return;
            }
            Long buildStartTime = System.currentTimeMillis();
            trans.setResData((Serializable) trans.decode(res));
            LogUtil.debug("res build time ==" + (System.currentTimeMillis() - buildStartTime));
        } catch (ConnetHostException e) {
            LogUtil.debug("ConnetHostException：：" + e.getMessage());
            setError(-101);
        } catch (NetDatasFormatException e) {
            LogUtil.debug("NetDatasFormatException：：" + e.getMessage());
            setError(-102);
        } catch (NetWorkDisConnectException e) {
            LogUtil.debug("CommonException：：" + e.getMessage());
            setError(-106);
        } finally {
            submit();
            connect.close();
        }
    }

    @Override
    public void cancel() {
        setIsCancel(true);
        connect.close();
    }

    private String dlGet(URL purl) throws ConnetHostException, NetWorkDisConnectException {
        return connect.get(purl, AccountHelper.getInstance().getApplicationContext());
    }

}
