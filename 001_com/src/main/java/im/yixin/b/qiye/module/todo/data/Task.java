package im.yixin.b.qiye.module.todo.data;

import java.io.Serializable;

public class Task implements Serializable {
    private String mac;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
