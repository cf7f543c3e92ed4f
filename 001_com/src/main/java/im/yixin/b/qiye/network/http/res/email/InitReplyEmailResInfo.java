package im.yixin.b.qiye.network.http.res.email;

import java.io.Serializable;

public class InitReplyEmailResInfo implements Serializable {
}
