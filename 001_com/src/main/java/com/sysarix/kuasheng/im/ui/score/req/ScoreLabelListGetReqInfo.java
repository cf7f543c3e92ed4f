/*
 * Public fields for a star rating, its description, a label name and a label description;
 * starRating is boxed and may be null.
 */
package com.sysarix.kuasheng.im.ui.score.req;

import com.sysarix.kuasheng.common.ui.model.BaseModel;

public class ScoreLabelListGetReqInfo extends BaseModel {
    public String starRatingDesc;
    public Integer starRating;

    public String lableName;
    public String lableDesc;
}
