package im.yixin.b.qiye.module.login.model;

import java.io.Serializable;

/**
 * The user the server names when an account is checked before activation: the name it holds and
 * whether the user may change it (isEdit 1).
 */
public class AuthUserModel implements Serializable {
    private String name;
    private int isEdit;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(int isEdit) {
        this.isEdit = isEdit;
    }
}
