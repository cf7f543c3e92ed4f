/*
 * Serializable result type with no fields, so it carries no response data.
 */
package im.yixin.b.qiye.network.http.res.email;

import java.io.Serializable;

public class SendEmaiResInfo implements Serializable{
}
