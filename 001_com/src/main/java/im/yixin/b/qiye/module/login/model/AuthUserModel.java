package im.yixin.b.qiye.module.login.model;

import java.io.Serializable;

public class AuthUserModel implements Serializable {
}
