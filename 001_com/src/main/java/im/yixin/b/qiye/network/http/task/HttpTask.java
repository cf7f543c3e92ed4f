/*
 * Base for HTTP request tasks: it holds the HttpTrans that carries the request and the result, and
 * records error codes into it. submit hands the trans to HttpTaskManager, while submit2 and
 * submit(Remote) dispatch a Remote directly unless the task is cancelled. submitForBg decides
 * whether a failed background request is kept for resending or reported now. The key is copied
 * from the trans at construction, and the manager tracks the task by it.
 */
package im.yixin.b.qiye.network.http.task;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.task.BaseTask;
import im.yixin.b.qiye.common.util.EventDispatcher;
import im.yixin.b.qiye.model.dao.table.BgRecodeTableHelper;
import im.yixin.b.qiye.network.executer.bg.BgRequestExecutor;
import im.yixin.b.qiye.network.http.code.AppHttpResCode;
import im.yixin.b.qiye.network.http.trans.base.HttpTrans;

/**
 * http请求的任务
 */
public abstract class HttpTask extends BaseTask {
    public HttpTrans trans;
    public IStateListener stateListener;

    public HttpTask(HttpTrans trans) {
        this.trans = trans;
        if (trans != null)
            setKey(trans.getKey());
    }

    public void setStateListener(IStateListener listener) {
        this.stateListener = listener;
    }

    /**
     * 回调接口
     */
    public interface IStateListener {
        public void onSubmit(HttpTrans trans);
    }

    public void setError(int code) {
        // The raw code goes through AppHttpResCode, and its code and hint become the trans result
        // code and message.
        AppHttpResCode ca = new AppHttpResCode(code);
        this.setError(ca.getCode(), ca.hint());
    }

    public void setError(int code, String msg) {
        if (trans == null) return;
        trans.setResCode(code);
        trans.setResMsg(msg);
    }

    /**
     * 后台事件回调UI事件
     */
    public void submit2(){
        if (trans == null) return;
        submit(trans.toRemote());
    }

    public void submit(Remote r){
        if (getIsCancel())
            return;
        EventDispatcher.dispatch(r, false);
    }

    /**
     * 后台数据提交到UI
     */
    public void submit() {
        if (trans == null) return;
        HttpTaskManager.getInstance().onSubmit(trans);
    }

    /**
     * 后台任务提交回调
     */
    public void submitForBg() {
        if (trans == null) return;
        HttpTrans curTrans = trans;
        boolean needRemoveTask = true;
        // Only requests already stored (id at least 0) or with resends left (totalTimes not 0)
        // take this branch; all others go straight to submit.
        if (curTrans.bgReq().getId() >= 0 || curTrans.bgReq().getTotalTimes() != 0) {
            //已入库或者需要重发
            BgRecodeTableHelper bgHelper = new BgRecodeTableHelper();
            // Example: id -1, totalTimes 3 and a local default error enqueue the trans and remove
            // the task without dispatch; id 5, totalTimes 0 gives code -107, deletes the record
            // and submits.
            if (!curTrans.isSuccess() && AppHttpResCode.isLocalDefaultError(curTrans.getResCode())) {
                //本地默认错误时需要重发
                if (curTrans.bgReq().getTotalTimes() == 0) {
                    //怎么说也要让ui给个态度
                    curTrans.setResCode(-107);
                    curTrans.setResMsg("访问超时，cmd:" + curTrans.getCmd());
                    bgHelper.deleteSingleRecord(curTrans.bgReq());
                } else {
                    //只针对不是已经入库的数据入库
                    if (curTrans.bgReq().getId() < 0) {
                        BgRequestExecutor.enqueue(curTrans);
                    }
                    needRemoveTask = false;
                }
            } else {
                bgHelper.deleteSingleRecord(curTrans.bgReq());
            }
        }
        if (needRemoveTask) {
            submit();
        }
        else{
            // removeTask only drops the entry, so nothing is dispatched for this task here.
            HttpTaskManager.getInstance().removeTask(trans);
        }
    }

}
