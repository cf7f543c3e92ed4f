package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.module.todo.data.Label;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.UpdateLabelsReqInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class UpdateLabelsTrans extends FNHttpsTrans {
    public UpdateLabelsTrans(UpdateLabelsReqInfo req) {
        super(2000, 0x857);
        setReqData(req);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String p) throws NetDatasFormatException {
        // Label is the target class, so decode returns what the parser builds for it, with no
        // conversion step afterwards.
        return buildJsonToObj(p, Label.class);
    }

    @Override
    public int getCmd() {
        return 0x270;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
