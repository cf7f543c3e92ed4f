/*
 * Serializable container for three float components, orienX, orienY and orienZ, set and read
 * independently; nothing checks their range or ties them together, and each starts at 0.0f.
 */
package com.sysarix.kyemap.bean;

import java.io.Serializable;

public class OrientationBean implements Serializable {

    private float orienX;
    private float orienY;
    private float orienZ;


    public float getOrienX() {
        return orienX;
    }

    public void setOrienX(float orienX) {
        this.orienX = orienX;
    }

    public float getOrienY() {
        return orienY;
    }

    public void setOrienY(float orienY) {
        this.orienY = orienY;
    }

    public float getOrienZ() {
        return orienZ;
    }

    public void setOrienZ(float orienZ) {
        this.orienZ = orienZ;
    }
}
