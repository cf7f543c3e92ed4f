/*
 * Describes one request: its URL, encoded body, extra properties and cmd code, plus the decoding
 * of a reply string, which may throw NetDatasFormatException.
 */
package im.yixin.b.qiye.network.http.policy;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;

import java.net.URL;
import java.util.HashMap;

/**
 * 表示一条网络请求协议描述, 并支持请求解析
 */
public interface IHttpPolicy {
    public URL getURL();
    public Object encode();
    public HashMap<String, String> getPropertys();
    public Object decode(String res) throws NetDatasFormatException;
    public int getCmd();
}
