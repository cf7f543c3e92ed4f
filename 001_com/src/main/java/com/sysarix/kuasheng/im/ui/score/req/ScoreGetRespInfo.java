/*
 * Holds a total count, a float average and a list of labels, and picks the label with the highest
 * count. Each Label keeps a name, a count and a star rating, and can be passed through an Android
 * Parcel by writing and reading its three fields in one fixed order.
 */
package com.sysarix.kuasheng.im.ui.score.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.sysarix.kuasheng.common.ui.model.BaseModel;

import java.io.Serializable;
import java.util.List;

public class ScoreGetRespInfo extends BaseModel {
    private int totalCount;
    private float totalAvg;
    private List<Label> data;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public float getTotalAvg() {
        return totalAvg;
    }

    public void setTotalAvg(float totalAvg) {
        this.totalAvg = totalAvg;
    }

    public List<Label> getData() {
        return data;
    }

    public void setData(List<Label> data) {
        this.data = data;
    }

    /**
     * Scans the labels once and keeps the last one with the highest lableCount, because the <=
     * test lets a tie replace the current pick; for counts 3, 5, 5 it returns the third label.
     * Returns null when data is null or empty.
     */
    public Label getMaxCountLabel() {
        if (data == null) {
            return null;
        }
        Label maxCountLabel = null;
        for (Label label : data) {
            if (maxCountLabel == null || maxCountLabel.lableCount <= label.lableCount) {
                maxCountLabel = label;
            }
        }
        return maxCountLabel;
    }

    public static class Label implements Serializable, Parcelable {
        public String lableName;
        public int lableCount;
        public int starRating;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes name, count and star rating in that order. readFromParcel and the Parcel
         * constructor read in the same order, so any new field must be added to all three at the
         * same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.lableName);
            dest.writeInt(this.lableCount);
            dest.writeInt(this.starRating);
        }

        public void readFromParcel(Parcel source) {
            this.lableName = source.readString();
            this.lableCount = source.readInt();
            this.starRating = source.readInt();
        }

        public Label() {
        }

        protected Label(Parcel in) {
            this.lableName = in.readString();
            this.lableCount = in.readInt();
            this.starRating = in.readInt();
        }

        public static final Parcelable.Creator<Label> CREATOR = new Parcelable.Creator<Label>() {
            @Override
            public Label createFromParcel(Parcel source) {
                return new Label(source);
            }

            @Override
            public Label[] newArray(int size) {
                return new Label[size];
            }
        };
    }
}
