/*
 * Performs a signed GET with no request payload. encode returns null, so FNSignGetHttpsTrans adds
 * only the unique parameter before signing, and the address has to be set with setAddrUrl before
 * getURL. The reply is decrypted with the instance's unique value and parsed as NoResInfo.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.res.NoResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNSignGetHttpsTrans;

import java.util.HashMap;

public class ValidQRSTrans extends FNSignGetHttpsTrans
{
    private int loginType;

    public ValidQRSTrans()
    {
        super(1000, 1002);
    }


    @Override
    public Object encode()
    {
        // Returning null means buildRequstBody yields null, so nothing is appended to the URL
        // after the unique parameter.
        return null;
    }
    @Override
    public Object decode(String debody) throws NetDatasFormatException
    {
        return buildJsonToObj(debody, NoResInfo.class);
    }


    @Override
    public int getCmd()
    {
        // The signed base builds its URL from the address instead, so this number only reaches the
        // background record and the debug log.
        return 10001;
    }
    
    
    @Override
    public HashMap<String, String> getPropertys()
    {
        return null;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }



    
}
