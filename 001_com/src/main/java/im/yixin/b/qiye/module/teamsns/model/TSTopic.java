/*
 * Describes a feed topic. Two sentinel topics are provided, "all topics" with id -10 and "hide
 * topic label" with id -11, along with checks that recognise them by id; isChecked carries
 * selection state.
 */
package im.yixin.b.qiye.module.teamsns.model;

import java.io.Serializable;

/**
 * 话题
 */
public class TSTopic implements Serializable {

    public static final long ALL_TOPIC_ID = -10;//全部话题id的为-10
    public static final long CANCEL_TOPIC = -11;//取消话题

    private static final long serialVersionUID = -3365132381836889427L;

    protected Long createTime;

    protected Long id;

    protected Long updateTime;

    protected String name;

    /**
     * The field is not transient, so it is serialized along with the topic.
     */
    public boolean isChecked = false;//是否选择了这个话题

    /**
     * 创建一个“全部”话题
     */
    public static TSTopic createAllTopic() {
        // Only the id and name are set; createTime and updateTime stay null.
        TSTopic allTopic = new TSTopic();
        allTopic.setId(ALL_TOPIC_ID);
        allTopic.setName("全部话题");
        return allTopic;
    }

    /**
     * 创建一个“不显示话题标签”的话题
     */
    public static TSTopic createCancelItem() {
        TSTopic cancelTopic = new TSTopic();
        cancelTopic.setId(CANCEL_TOPIC);
        cancelTopic.setName("不显示话题标签");
        return cancelTopic;
    }

    /**
     * 是“不显示话题标签”的话题
     */
    public static boolean isCancelItem(TSTopic topicItem) {
        if (topicItem == null) {
            return false;
        }
        // getId returns a Long that is unboxed for this comparison, so a topic whose id is null
        // throws NullPointerException here and in isAllItem.
        return topicItem.getId() == CANCEL_TOPIC;
    }

    /**
     * 是“全部话题”
     */
    public static boolean isAllItem(TSTopic topicItem) {
        if (topicItem == null) {
            return false;
        }
        return topicItem.getId() == ALL_TOPIC_ID;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
