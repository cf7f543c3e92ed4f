/*
 * Groups a list of label strings with one star rating and its description.
 */
package com.sysarix.kuasheng.im.ui.score.req;

import com.sysarix.kuasheng.common.ui.model.BaseModel;

import java.util.List;

public class ScoreLabelRespInfo extends BaseModel {
    public String starRatingDesc;
    public int starRating;
    public List<String> data;
}
