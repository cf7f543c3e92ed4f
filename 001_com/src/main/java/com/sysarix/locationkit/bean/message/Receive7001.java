/*
 * Data object for message 7001 holding one frequency mode code. Values outside the four listed
 * codes are stored as given, since nothing checks them.
 */
package com.sysarix.locationkit.bean.message;

public class Receive7001 {

    // 0：差⇒识别率低
    // 1：中⇒耗电低
    // 2：好⇒速度快
    // 3：单次⇒单次定位范围内精度最高
    private int frequencyModel;

    public int getFrequencyModel() {
        return frequencyModel;
    }

    public void setFrequencyModel(int frequencyModel) {
        this.frequencyModel = frequencyModel;
    }
}
