/*
 * Empty serializable type with a fixed serialVersionUID and no fields.
 */
package im.yixin.b.qiye.network.http.res;

import java.io.Serializable;

/**
 * 不带任务返回内容的请求的返回
 */
public class NoResInfo implements Serializable {
    private static final long serialVersionUID = 6150029448323533115L;
}
