/*
 * Abstract state holder for every transaction: final what and action values, a serial sid, request
 * and response payloads, the result code and message, and a background record. Each constructor
 * call takes the next value of a static counter, so what, action and sid together form the key and
 * the same check. decode implementations fill resCode, resMsg and resData, and isSuccess reads
 * resCode.
 */
package im.yixin.b.qiye.network.http.trans.base;

import im.yixin.b.qiye.common.content.BeanAncestor;
import im.yixin.b.qiye.network.executer.bg.BgRecord;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class HttpTrans extends BeanAncestor implements im.yixin.b.qiye.network.http.policy.IHttpPolicy
{
    /**
     * Shared by all instances and threads; getAndIncrement gives each new transaction a distinct
     * sid until the int wraps around.
     */
    private static final AtomicInteger serial = new AtomicInteger();

    private BgRecord bgRecord;
    private Serializable reqData;
    private Serializable resData;
    private boolean preDo = true;
    /**
     * Starts at -1, so a transaction that has not been parsed never counts as successful.
     */
    private int resCode = -1;
    private String resMsg = "";
    private final int what;// 任务类型
    private final int action;// 业务类型
    private final int sid;// 同一个任务需要一个唯一的标识id

    public HttpTrans(int what, int action)
    {
        this.what = what;
        this.action = action;
        sid = serial.getAndIncrement();
        
        // initBgRecord calls getCmd while the object is still being constructed, so a subclass's
        // getCmd must not depend on that subclass's own fields.
        initBgRecord();
    }
    
    public BgRecord bgReq()
    {
        return bgRecord;
    }

    public void setBgRecord(BgRecord bgRecord) {
        this.bgRecord = bgRecord;
    }

    private void initBgRecord() {
        // 产生空的bgReq
        bgRecord = new BgRecord();
        
        bgRecord.setId(-1);
        bgRecord.setAddress("-1");
        bgRecord.setCmd(getCmd());
        bgRecord.setAddTimes(0);
        bgRecord.setIntervalTimes(1);
        bgRecord.setTotalTimes(0);
    }
    
    public void addBgReq(int intervalTimes, int totalTimes) 
    {
        // Resets the add count to zero and stores the given interval and total on the existing
        // record.
        bgRecord.setAddTimes(0);
        bgRecord.setIntervalTimes(intervalTimes);
        bgRecord.setTotalTimes(totalTimes);
    }
    
    public void buildBgReq()
    {
        // 通过encode来获取body
        Object bodyObj = encode();
        // The cast needs encode to return a String or null; any other type throws
        // ClassCastException.
        String bodyStr = (String)bodyObj;
        bgRecord.setBody(bodyStr);
        bgRecord.setCreateTime(System.currentTimeMillis());
        bgRecord.setCreateTransKey(getKey());
    }

    @Override
    public int getWhat()
    {
        return what;
    }

    @Override
    public int getAction()
    {
        return action;
    }

    public int getSid()
    {
        return sid;
    }

    public Serializable getResData()
    {
        return resData;
    }

    public void setResData(Serializable resData)
    {
        this.resData = resData;
    }

    public static AtomicInteger getSerial()
    {
        return serial;
    }

    public int getResCode()
    {
        return resCode;
    }

    public void setResCode(int resCode)
    {
        this.resCode = resCode;
    }

    public String getResMsg()
    {
        return resMsg;
    }

    public void setResMsg(String resMsg)
    {
        this.resMsg = resMsg;
    }

    public Serializable getReqData()
    {
        return reqData;
    }

    public void setReqData(Serializable reqData)
    {
        this.reqData = reqData;
    }

    public boolean same(HttpTrans trans)
    {
        // Matches only when what, action and sid are all equal; for example, 2000/2071 with sid 5
        // and 2000/2071 with sid 6 differ.
        return trans != null && (what == trans.what) && (action == trans.action) && (sid == trans.sid);
    }

    public String getKey()
    {
        // For example, what 2000, action 2071 and sid 5 give "2000_2071_5"; buildBgReq stores this
        // key on the record.
        return what + "_" + action + "_" + sid;
    }

    /**
     * 判断网络请求返回结果
     * 
     * @return
     */
    public boolean isSuccess()
    {
        // Only code 200 counts; the -1 default and every other code mean failure.
        return resCode == 200;
    }

    public boolean needPreDo()
    {
        return preDo;
    }

    public void setPreDo(boolean preDo)
    {
        this.preDo = preDo;
    }
}
