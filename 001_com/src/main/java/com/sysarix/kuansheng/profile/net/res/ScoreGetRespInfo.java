/*
 * Holds a scoring response: a total count, an average and a list of labels, each with a name, a
 * count and a star rating. getMaxCountLabel picks the label with the highest count. Label can be
 * passed between Android components either through a Parcel or by Java serialization.
 */
package com.sysarix.kuansheng.profile.net.res;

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
     * Returns null when the list is null or empty. Because the comparison uses <=, a later label
     * wins a tie: counts 3, 5, 5 return the third label.
     */
    public Label getMaxCountLabel() {
        if (data == null) {
            return null;
        }
        Label result = null;
        for (Label value : data) {
            if (result == null || result.lableCount <= value.lableCount) {
                result = value;
            }
        }
        return result;
    }

    public static class Label implements Serializable,Parcelable {
        public String lableName;
        public int lableCount;
        public int starRating;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the fields in the order name, count, star. Label(Parcel) and readFromParcel read
         * them back in that same order, so reordering either side would put values into the wrong
         * fields.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.lableName);
            parcel.writeInt(this.lableCount);
            parcel.writeInt(this.starRating);
        }


        /**
         * Parcelable requires this static CREATOR to rebuild a Label from a Parcel and to allocate
         * typed arrays of the requested size.
         */
        public static final Creator<Label> CREATOR = new Creator<Label>() {
            @Override
            public Label createFromParcel(Parcel in){
                return new Label(in);
            }

            @Override
            public Label[] newArray(int size) {
                return new Label[size];
            }
        };

        /**
         * Refills an existing instance instead of creating one, reading fields in the same order
         * that writeToParcel writes them.
         */
        public void readFromParcel(Parcel in) {
            this.lableName = in.readString();
            this.lableCount = in.readInt();
            this.starRating = in.readInt();
        }

        public Label()
        {
        }
        protected Label(Parcel parcel) {
            this.lableName = parcel.readString();
            this.lableCount = parcel.readInt();
            this.starRating = parcel.readInt();
        }

    }
}
