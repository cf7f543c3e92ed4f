package im.yixin.b.qiye.network.http.res;

import java.io.Serializable;

public class FavorDeleteResInfo implements Serializable {
}
