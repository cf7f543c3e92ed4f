/*
 * Holds a vehicle's plate number, restriction flag and truck measurements, all kept as text. Some
 * setters filter their input and keep the old value when the input fails (weight, load and size).
 * Other setters store any text and leave the checking to the getter (type, height, width, length
 * and axis). Each measurement getter parses the stored text and returns a fixed default when the
 * text is empty, unparseable or out of range. toString prints the raw fields, not the checked
 * values.
 */
package com.sysarix.navilibrary.bean;

import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

public class CarInfoBean {
    /**
     * 车牌号
     */
    private String mCarNumber;
    /**
     * 是否限行
     */
    private boolean isRestriction = true;
    /**
     * 车辆类型, 取值0或1
     */
    private String mCarType = "0";
    /**
     * 车高
     */
    private String mVehicleHeight = "1.6";

    /**
     * 车辆载重
     */
    private String mVehicleWeight = "0";

    /**
     * 车辆载量
     */
    private String mVehicleLoad = "10";

    /**
     * 车辆载量是否启用
     */
    private boolean mVehicleLoadSwitch = false;

    /**
     * 车身宽度
     */
    private String mVehicleWidth = "2.5";
    /**
     * 车身长度
     */
    private String mVehicleLength = "6";

    /**
     * 车辆体积
     */
    private String mVehicleSize = "2";

    /**
     * 车辆轴数
     */
    private String mVehicleAxis = "2";

    public String getmCarNumber() {
        return mCarNumber;
    }

    public void setmCarNumber(String mCarNumber) {
        this.mCarNumber = mCarNumber;
    }

    public boolean isRestriction() {
        return isRestriction;
    }

    public void setRestriction(boolean restriction) {
        isRestriction = restriction;
    }

    public String getmCarType() {
        if (TextUtils.isEmpty(mCarType)) {
            return "0";
        }
        // Parsed with Integer.parseInt and no catch. The stored text must be empty or an integer;
        // in range "1" returns "1", while "2" or "-1" return "0".
        int carType = Integer.parseInt(mCarType);
        if (carType > 1 || carType < 0) {
            return "0";
        }
        return mCarType;
    }

    public void setmCarType(String mCarType) {
        this.mCarType = mCarType;
    }

    public String getmVehicleHeight() {
        // Parsed on every read through heightTs, because setmVehicleHeight stores any text.
        return heightTs(mVehicleHeight);
    }

    public void setmVehicleHeight(String mVehicleHeight) {
        this.mVehicleHeight = mVehicleHeight;
    }

    public String getmVehicleWeight() {
        // Passes the stored text through VehicleWeightString. The default "0" therefore reads back
        // as "0.9".
        return VehicleWeightString(mVehicleWeight);
    }

    public void setmVehicleWeight(String mVehicleWeight) {
        try {
            // Empty text, or "null" in any letter case, first sets "0". The parseInt below then
            // throws on that same text and the catch logs it, so "0" stays.
            if (TextUtils.isEmpty(mVehicleWeight) || mVehicleWeight.toLowerCase(Locale.ROOT).equals("null")) {
                this.mVehicleWeight = "0";
            }
            // Only whole numbers strictly between 0 and 6553.5 (65535 * 0.1) are stored, for
            // example "30". "0" or "7000" leave the previous value. "2.5" throws
            // NumberFormatException, is logged and is ignored.
            if (Integer.parseInt(mVehicleWeight) > 0 && Integer.parseInt(mVehicleWeight) < 65535 * 0.1) {
                this.mVehicleWeight = mVehicleWeight;
            }
        } catch (Exception e) {
            Log.e("dispatchcargonavi", "setmVehicleWeight error = " + e.getMessage());
        }
    }

    /**
     * Returns the stored text when it parses to a float in (0, 6553.5), otherwise "10". The setter
     * uses the same check, so a value that got in through the setter passes here.
     */
    public String getmVehicleLoad() {
        float fLoad = 10;
        try {
            fLoad = Float.valueOf(mVehicleLoad);
            if (fLoad > 0 && fLoad < 65535 * 0.1) {
                return this.mVehicleLoad;
            }
        } catch (NumberFormatException e) {
        }
        return "10";
    }

    /**
     * Only numeric text in the open range (0, 6553.5) is kept, for example "12.5", matching the
     * getter. Anything else leaves the old value in place.
     */
    public void setmVehicleLoad(String mVehicleLoad) {
        try {
            float fLoad = Float.parseFloat(mVehicleLoad);
            if (fLoad > 0 && fLoad < 65535 * 0.1) {
                this.mVehicleLoad = mVehicleLoad;
            }
        } catch (Exception e) {
            Log.e("dispatchcargonavi", "setmVehicleLoad error = " + e.getMessage());
        }
    }

    public boolean ismVehicleLoadSwitch() {
        return mVehicleLoadSwitch;
    }

    public void setmVehicleLoadSwitch(boolean mVehicleLoadSwitch) {
        this.mVehicleLoadSwitch = mVehicleLoadSwitch;
    }

    public String getmVehicleWidth() {
        float fWidth = 2.5f;
        try {
            fWidth = Float.valueOf(mVehicleWidth);
            // The upper bound is 25.5 (255 * 0.1), exclusive. "3" is returned as is, while "30",
            // "0" or text that is not a number give "2.5".
            if (fWidth > 0 && fWidth < 255 * 0.1) {
                return this.mVehicleWidth;
            }
        } catch (NumberFormatException e) {
        }
        return "2.5";
    }

    public void setmVehicleWidth(String mVehicleWidth) {
        this.mVehicleWidth = mVehicleWidth;
    }

    public String getmVehicleLength() {
        float fLength = 6;
        try {
            fLength = Float.valueOf(mVehicleLength);
            // Unlike width and height, the upper bound here is 25, not 25.5. So "24.9" is kept,
            // while "25" or "25.5" return "6".
            if (fLength > 0 && fLength < 25) {
                return this.mVehicleLength;
            }
        } catch (NumberFormatException e) {
        }
        return "6";
    }

    public void setmVehicleLength(String mVehicleLength) {
        this.mVehicleLength = mVehicleLength;
    }

    public String getmVehicleSize() {
        return vehicleSizeTo(mVehicleSize);
    }

    public void setmVehicleSize(String mVehicleSize) {
        try {
            // The Chinese numerals for one to four are checked before the digits, and the first
            // match wins. For example, text holding both the numeral two and the digit 3 stores
            // "2". Text with no match, such as "5" or "", leaves the previous value. Null input
            // throws inside the try, is logged and changes nothing.
            if (mVehicleSize.contains("一")) {
                this.mVehicleSize = "1";
            } else if (mVehicleSize.contains("二")) {
                this.mVehicleSize = "2";
            } else if (mVehicleSize.contains("三")) {
                this.mVehicleSize = "3";
            } else if (mVehicleSize.contains("四")) {
                this.mVehicleSize = "4";
            } else if (mVehicleSize.contains("1")) {
                this.mVehicleSize = "1";
            } else if (mVehicleSize.contains("2")) {
                this.mVehicleSize = "2";
            } else if (mVehicleSize.contains("3")) {
                this.mVehicleSize = "3";
            } else if (mVehicleSize.contains("4")) {
                this.mVehicleSize = "4";
            }
        } catch (Exception e) {
            Log.e("dispatchcargonavi", "setmVehicleSize error = " + e.getMessage());
        }
    }

    public String getmVehicleAxis() {
        // Empty or null text returns "2" before any parsing.
        if (TextUtils.isEmpty(mVehicleAxis)) {
            return "2";
        }
        int axis = 2;
        try {
            axis = Integer.valueOf(mVehicleAxis);
            // Keeps whole numbers from 1 to 254, for example "6". "0", "255" and decimals such as
            // "2.5" all fall through to "2".
            if (axis > 0 && axis < 255) {
                return this.mVehicleAxis;
            }
        } catch (NumberFormatException e) {
        }
        return "2";
    }

    public void setmVehicleAxis(String mVehicleAxis) {
        this.mVehicleAxis = mVehicleAxis;
    }

    /**
     * Prints the stored fields directly, not the getter results. A width stored as "30" prints 30
     * here even though getmVehicleWidth returns "2.5".
     */
    @Override
    public String toString() {
        return "CarInfo{" +
                "mCarNumber='" + mCarNumber + '\'' +
                ", isRestriction=" + isRestriction +
                ", mCarType=" + mCarType +
                ", mVehicleHeight=" + mVehicleHeight +
                ", mVehicleWeight=" + mVehicleWeight +
                ", mVehicleLoad=" + mVehicleLoad +
                ", mVehicleLoadSwitch=" + mVehicleLoadSwitch +
                ", mVehicleWidth=" + mVehicleWidth +
                ", mVehicleLength=" + mVehicleLength +
                ", mVehicleSize=" + mVehicleSize +
                ", mVehicleAxis=" + mVehicleAxis +
                '}';
    }

    /**
     * Accepts only integer text in (0, 6553.5) and returns it unchanged. Anything else, including
     * "0" and decimals like "1.5", returns String.valueOf(0.9), which is "0.9".
     */
    public String VehicleWeightString(String mVehicleWeight) {
        double weight = 0.9;
        try {
            int lWeight = Integer.parseInt(mVehicleWeight);
            if (lWeight > 0 && lWeight < 65535 * 0.1) {
                return mVehicleWeight;
            }
        } catch (NumberFormatException e) {
        }
        return String.valueOf(weight);
    }

    public String heightTs(String height) {
        float fHeight = 1.6f;
        try {
            fHeight = Float.valueOf(height);
            // Keeps heights in (0, 25.5), for example "4.2". Out-of-range or non-numeric text
            // returns "1.6".
            if (fHeight > 0 && fHeight < 255 * 0.1) {
                return height;
            }
        } catch (NumberFormatException e) {
        }
        return "1.6";
    }


    /**
     * Uses the same order of checks as setmVehicleSize but returns the result instead of storing
     * it. Text with no match gives "2". A null argument is caught and logged, and also gives "2".
     */
    public String vehicleSizeTo(String vehicleSize) {
        try {
            if (vehicleSize.contains("一")) {
                return "1";
            } else if (vehicleSize.contains("二")) {
                return "2";
            } else if (vehicleSize.contains("三")) {
                return "3";
            } else if (vehicleSize.contains("四")) {
                return "4";
            } else if (vehicleSize.contains("1")) {
                return "1";
            } else if (vehicleSize.contains("2")) {
                return "2";
            } else if (vehicleSize.contains("3")) {
                return "3";
            } else if (vehicleSize.contains("4")) {
                return "4";
            }
        } catch (Exception e) {
            Log.e("dispatchcargonavi", "setmVehicleSize error = " + e.getMessage());
        }
        return "2";
    }
}
