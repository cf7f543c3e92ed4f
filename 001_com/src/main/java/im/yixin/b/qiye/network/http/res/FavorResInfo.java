/*
 * Serializable class that declares no fields or methods of its own.
 */
package im.yixin.b.qiye.network.http.res;

import java.io.Serializable;

public class FavorResInfo implements Serializable {

}
