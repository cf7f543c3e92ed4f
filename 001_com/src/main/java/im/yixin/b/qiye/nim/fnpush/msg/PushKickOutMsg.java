package im.yixin.b.qiye.nim.fnpush.msg;

import java.io.Serializable;

public class PushKickOutMsg implements Serializable {
}
