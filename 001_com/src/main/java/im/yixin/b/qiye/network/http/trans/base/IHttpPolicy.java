/*
 * Declares what a transaction must supply: where to send (getURL), how to encode the request and
 * decode the reply, its command number and extra properties.
 */
package im.yixin.b.qiye.network.http.trans.base;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;

import java.net.URL;
import java.util.HashMap;

public interface IHttpPolicy {
    URL getURL();

    Object encode();

    public Object decode(Object debody) throws NetDatasFormatException;
    
    int getCmd();
    
    HashMap<String, String> getPropertys();

}
