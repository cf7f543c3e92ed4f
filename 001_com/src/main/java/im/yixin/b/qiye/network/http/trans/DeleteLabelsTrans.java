/*
 * Deletes labels: the DeleteLabelReqInfo handed to the constructor becomes the JSON body in
 * encode, and decode parses the reply into NoResInfo through buildJsonToObj.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.DeleteLabelReqInfo;
import im.yixin.b.qiye.network.http.res.NoResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class DeleteLabelsTrans extends FNHttpsTrans {
    public DeleteLabelsTrans(DeleteLabelReqInfo reqInfo) {
        super(2000, 2136);
        // Stored here because encode only reads the request through getReqData.
        setReqData(reqInfo);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String respBody) throws NetDatasFormatException {
        return buildJsonToObj(respBody,NoResInfo.class);
    }

    @Override
    public int getCmd() {
        return 625;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        // No extra properties are supplied.
        return null;
    }
}
