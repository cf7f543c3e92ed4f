/*
 * Adapts one EmployeeMedalItem into a PageGridView grid item. The constructor copies the medal's
 * fields once. The grid then asks this object for the name, has Glide load the medal picture into
 * the icon view, and writes the medal date into the item's tvMetalTime text view.
 */
package com.sysarix.kuangsheng.biz.medal.mode;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sysarix.kuangsheng.biz.medal.R;
import com.sysarix.kuasheng.my.model.EmployeeMedalItem;
import com.sysarix.kuangsheng.biz.medal.widget.PageGridView;

public class CustomMetaMode implements PageGridView.ItemModel {

    String code;
    int medalNum;
    String medalPic;
    String medalDate;
    String medalName;
    private Context mContext;

    public CustomMetaMode(EmployeeMedalItem customMetaData, Context context) {
        mContext = context;
        // A null item leaves every string field null and medalNum zero, so the name and date
        // getters return null.
        if (customMetaData != null) {
            code = customMetaData.getCode();
            medalPic = customMetaData.getMedalPic();
            medalName = customMetaData.getMedalName();
            medalDate = customMetaData.getMedalDate();
            medalNum = customMetaData.getNum();
        }
    }


    @Override
    public String getItemName() {
        return medalName;
    }

    public String getMedalDate() {
        return medalDate;
    }

    @Override
    public void setIcon(final ImageView iconImageView) {
        if (iconImageView != null) {
            Glide.with(mContext).load(medalPic).into(iconImageView);
        }
    }

    @Override
    public void setItemView(View itemView) {
        if (itemView != null) {
            TextView tvMetalTime = itemView.findViewById(R.id.tvMetalTime);
            // Item layouts without a tvMetalTime view are skipped instead of throwing.
            if (tvMetalTime != null) {
                tvMetalTime.setText(getMedalDate());
            }
        }
    }
}
