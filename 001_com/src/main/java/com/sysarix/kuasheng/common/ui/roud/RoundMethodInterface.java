package com.sysarix.kuasheng.common.ui.roud;

/**
 * Radius and stroke setters for a rounded view. RoundFrameLayout forwards each one to its
 * RoundHelper without change.
 */
public interface RoundMethodInterface {
    /**
     * 设置左边的圆角大小
     * @param radius
     */
    void setRadiusLeft(float radius);

    /**
     * 设置右边的圆角大小
     * @param radius
     */
    void setRadiusRight(float radius);

    /**
     * 设置上边的圆角大小
     * @param radius
     */
    void setRadiusTop(float radius);

    /**
     * 设置下边的圆角大小
     * @param radius
     */
    void setRadiusBottom(float radius);

    /**
     * 设置左上角的圆角大小
     * @param radius
     */
    void setRadiusTopLeft(float radius);

    /**
     * 设置右上角的圆角大小
     * @param radius
     */
    void setRadiusTopRight(float radius);

    /**
     * 设置左下角的圆角大小
     * @param radius
     */
    void setRadiusBottomLeft(float radius);

    /**
     * 设置右下角的圆角大小
     * @param radius
     */
    void setRadiusBottomRight(float radius);

    /**
     * 设置圆角
     * @param radius
     */
    void setRadius(float radius);

    /**
     * 设置 四个角的圆角
     * topLeft，topRight，bottomRight，bottomLeft
     */
    void setRadius(float topLeft, float topRight, float bottomRight, float bottomLeft);

    /**
     * 设置描边的宽度
     * @param strokeWidth
     */
    void setStrokeWidth(float strokeWidth);

    /**
     * 设置描边颜色
     * @param strokeColor
     */
    void setStrokeColor(int strokeColor);

    /**
     * Sets width and colour in one call. The colour is an int, as in setStrokeColor.
     */
    void setStrokeWidthColor(float strokeWidth, int strokeColor);
}
