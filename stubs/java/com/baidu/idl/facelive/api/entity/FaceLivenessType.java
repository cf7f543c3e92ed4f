// Stand-in for the Baidu face liveness SDK (com.baidu.idl, not served): liveness kinds.
package com.baidu.idl.facelive.api.entity;

public enum FaceLivenessType {
    COLORLIVENESS,
    ACTIONLIVENESS,
    SILENTLIVENESS
}
