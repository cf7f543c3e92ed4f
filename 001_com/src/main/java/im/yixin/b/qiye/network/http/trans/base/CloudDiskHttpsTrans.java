/*
 * Abstract base that builds its URL from getCmd through FNHttpsPolicy.buildUrl, the same steps
 * FNHttpsTrans takes. A malformed address prints its stack trace and yields null, and any other
 * throwable is swallowed and also yields null.
 */
package im.yixin.b.qiye.network.http.trans.base;

import im.yixin.b.qiye.network.http.policy.FNHttpsPolicy;

import java.net.MalformedURLException;
import java.net.URL;

public abstract class CloudDiskHttpsTrans extends FNHttpsTrans {

    public CloudDiskHttpsTrans(int what, int action) {
        super(what, action);
    }

    @Override
    public URL getURL() {
        //1 拼装URL地址
        String urlStr = FNHttpsPolicy.buildUrl(getCmd());
        //2 生成URL
        URL url = null;
        try
        {
            url = new URL(urlStr);
        } catch (MalformedURLException e)
        {
            e.printStackTrace();
        } catch (Throwable e) 
        {
            
        }
        // Callers must handle a null URL when construction failed.
        return url;
    }

}
