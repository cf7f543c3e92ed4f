package im.yixin.b.qiye.network.http.res;

import java.io.Serializable;

/**
 * 绑定邮箱
 */
public class BindEmailResInfo implements Serializable {

}
