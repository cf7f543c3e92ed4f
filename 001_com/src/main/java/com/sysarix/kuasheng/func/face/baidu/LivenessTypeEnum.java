/*
 * Names seven liveness actions: eye, mouth, and five head movements.
 */
package com.sysarix.kuasheng.func.face.baidu;

/**
 * 活体类型
 */
public enum LivenessTypeEnum {
    Eye,
    Mouth,
    HeadLeft,
    HeadRight,
    HeadLeftOrRight,
    HeadUp,
    HeadDown,
}
