/*
 * Describes a view's position, scale, rotation, pivot and size, plus a single scale value that can
 * be set or added to.
 */
package com.sysarix.kuasheng.func.imageedit;

public interface IMGViewPortrait {

    float getX();

    void setX(float x);

    float getY();

    void setY(float y);

    float getScaleX();

    void setScaleX(float scaleX);

    float getScaleY();

    void setScaleY(float scaleY);

    float getRotation();

    void setRotation(float rotation);

    float getPivotX();

    float getPivotY();

    int getWidth();

    int getHeight();

    float getScale();

    void setScale(float scale);

    void addScale(float s);
}
