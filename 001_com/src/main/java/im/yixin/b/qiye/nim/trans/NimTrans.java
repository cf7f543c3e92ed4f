/*
 * Request/response envelope. The constructor fixes a what/action pair and takes a serial id from a
 * shared counter; callers attach request data, and the responder later fills in response data,
 * code and message. same() and getKey() identify a transaction by all three ids, and isSuccess()
 * checks the response code.
 */
package im.yixin.b.qiye.nim.trans;

import im.yixin.b.qiye.common.content.BeanAncestor;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * NimTrans 数据传输
 *
 */
public class NimTrans extends BeanAncestor {

    /**
     * Shared by every instance; the atomic increment gives concurrently built transactions
     * distinct sids, and the counter wraps to negative values after Integer.MAX_VALUE.
     */
    private static final AtomicInteger serial = new AtomicInteger();
    private final int what;
    private final int action;
    /**
     * serial id
     */
    private final int sid;

    /**
     * 请求数据
     */
    private Serializable reqData;

    private Serializable resData;

    /**
     * 响应码， -1表示默认;
     * 200正常;
     */
    private int resCode = -1;
    private String resMsg = "";

    public NimTrans(int what, int action) {
        this.what = what;
        this.action = action;
        sid = serial.getAndIncrement();
    }

    @Override
    public int getWhat() {
        return what;
    }

    @Override
    public int getAction() {
        return action;
    }

    public int getSid() {
        return sid;
    }

    public Serializable getResData() {
        return resData;
    }

    public void setResData(Serializable resData) {
        this.resData = resData;
    }

    public static AtomicInteger getSerial() {
        return serial;
    }

    public int getResCode() {
        return resCode;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    public String getResMsg() {
        return resMsg;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }

    public Serializable getReqData() {
        return reqData;
    }

    public void setReqData(Serializable reqData) {
        this.reqData = reqData;
    }

    /**
     * Matches on what, action and sid only; request and response contents are ignored.
     */
    public boolean same(NimTrans trans) {
        return trans != null
                && what == trans.what
                && action == trans.action
                && sid == trans.sid;
    }

    /**
     * For example, what 3, action 7 and sid 12 give "3_7_12".
     */
    public String getKey() {
        return what + "_" + action + "_" + sid;
    }

    /**
     * 响应正常
     */
    public boolean isSuccess() {
        // Only 200 counts as success; the initial -1 means no response code has been set.
        return resCode == 200;
    }
}
