/*
 * Carries one call from the H5 page: an id, the method name, params as a raw string that actions
 * parse as JSON, and a version.
 */
package com.sysarix.kuasheng.biz.h5.core;

import java.io.Serializable;

public class JSMessage implements Serializable {
    public String id;
    public String methodName;
    public String params;
    public String version;

    public JSMessage(String id, String methodName, String params, String version) {
        this.id = id;
        this.methodName = methodName;
        this.params = params;
        this.version = version;
    }
}
