// Stand-in for the Baidu face liveness SDK (com.baidu.idl, not served): per-kind liveness values.
package com.baidu.idl.facelive.api.entity;

public class LivenessValueModel {
    public float livenessScore;
    public int actionRandomNumber;
}
