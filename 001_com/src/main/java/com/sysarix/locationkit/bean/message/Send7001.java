/*
 * Holds the same single frequency mode code as Receive7001, with the same four documented values.
 * The setter accepts any int without checking it.
 */
package com.sysarix.locationkit.bean.message;

public class Send7001 {

    /**
     * 定位频率模式
     * 0：差⇒识别率低
     * 1：中⇒耗电低
     * 2：好⇒速度快
     * 3：单次⇒单次定位范围内精度最高
     */
    private int frequencyModel;

    public int getFrequencyModel() {
        return frequencyModel;
    }

    public void setFrequencyModel(int frequencyModel) {
        this.frequencyModel = frequencyModel;
    }
}
