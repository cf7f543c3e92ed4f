package com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.abs;

import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * The mark under the selected tab of a CommonNavigator.
 */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<PositionData> dataList);
}
