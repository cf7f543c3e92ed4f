/*
 * Contract for rows of the current user's corporate team list. getType returns one of the four
 * TYPE codes: labels for joined and unjoined teams and entries for each.
 */
package im.yixin.b.qiye.module.contact.model;

/**
 * 当前用户企业群列表
 */
public interface CorpTeamItem {

    int TYPE_LABEL_JOINED_TEAM = 0;
    int TYPE_LABEL_UNJOINED_TEAM = 1;
    int TYPE_JOINED_TEAM = 2;
    int TYPE_UNJOINED_TEAM = 3;


    int getType();

    long getId();

    String getName();

    int getCount();

    String getDesc();
}
