/*
 * Runs one POST for an HttpTrans. The trans encodes the request to a string, whose bytes go
 * through a per-task HttpConnection along with the trans's extra properties, and the reply is
 * decoded back into the trans result. Outcomes pass through submitForBg instead of submit, so a
 * request tied to a background record can be kept for resending rather than delivered. cancel sets
 * the flag and closes the connection.
 */
package im.yixin.b.qiye.network.http.task;

import android.text.TextUtils;

import im.yixin.b.qiye.common.exceptions.ConnetHostException;
import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.common.exceptions.NetWorkDisConnectException;
import im.yixin.b.qiye.common.util.http.connection.HttpConnection;
import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.network.http.trans.base.HttpTrans;

import java.io.Serializable;
import java.net.URL;
import java.util.HashMap;

/**
 * http post任务
 */
public class HttpForPostTask extends HttpTask{
    private HttpConnection connect = new HttpConnection();

    public HttpForPostTask(HttpTrans trans) {
        super(trans);
    }

    @Override
    public void doRun() {
        if (getIsCancel())
            return;

        URL purl = trans.getURL();
        // With no URL the code is -100, and this path never opens the connection.
        if (null == purl) {
            this.setError(-100);
            this.submitForBg();
            return;
        }
        if (getIsCancel()) {
            return;
        }

        try {
            String dataToSend = (String) trans.encode();
            // An empty or null encoded body sets -1; the return still passes through the finally
            // block, so submitForBg and close both run.
            if (TextUtils.isEmpty(dataToSend)) {
                setError(-1);
                return;
            }
            String resJson =
                    this.dlPost(purl, dataToSend.getBytes(), trans.getPropertys());
            // After a cancel the response is discarded, but finally still calls submitForBg.
            if (getIsCancel())
                return;
            trans.setResData((Serializable) trans.decode(resJson)); //解析数据出错的报错再解析的地方抛出
        } catch (ConnetHostException e) {
            LogUtil.debug("ConnetHostException：：" + e.getMessage());
            e.printStackTrace();
            setError(-101);
        } catch (NetDatasFormatException e) {
            LogUtil.debug("NetDatasFormatException：：" + e.getMessage());
            e.printStackTrace();
            setError(-102);
        } catch (NetWorkDisConnectException e) {
            LogUtil.debug("CommonException：：" + e.getMessage());
            setError(-106);
        } finally {
            LogUtil.debug("====http post task end===========");
            this.submitForBg();
            connect.close();
        }
    }


    @Override
    public void cancel() {
        setIsCancel(true);
        connect.close(); //sett取消HttpTask的任务
    }

    private String dlPost(URL purl, byte[] dataToSend, HashMap<String, String> propertys) throws ConnetHostException, NetWorkDisConnectException {
        return connect.post(purl, dataToSend, AccountHelper.getInstance().getApplicationContext(), propertys);
    }
}
