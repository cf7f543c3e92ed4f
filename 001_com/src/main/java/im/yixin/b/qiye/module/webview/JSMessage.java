package im.yixin.b.qiye.module.webview;

import java.io.Serializable;

/**
 * One call from a page's script to the app: the call's id (the reply goes back under it), its parameters as JSON
 * text and the name of the method called.
 */
public class JSMessage implements Serializable {
    public final int id;
    public final String params;
    public final String methodName;

    public JSMessage(int id, String params, String methodName) {
        this.id = id;
        this.params = params;
        this.methodName = methodName;
    }
}
