/*
 * Wraps a CollectModel as a list item, with an optional search key and an upload flag, and works
 * out the display name of a collected item's source. getFromStr and getFromStr2 are static. Each
 * starts from "未知" and overwrites it from a fixed label, from group data in TeamDataCache, or from
 * a user fetched through IImKitService, then returns whatever has been set by the time the lookups
 * return. equals and hashCode both use only the model's clientId, so items of the same class that
 * wrap the same clientId count as one in sets and list lookups.
 */
package com.sysarix.kuasheng.im.ui.collect.databean;

import android.text.TextUtils;

import com.sysarix.kimlib.sdk.models.UserInfo;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.GsonUtils;
import com.sysarix.kuasheng.common.kit.util.StringUtils;
import com.sysarix.kuasheng.func.imsdk.model.ImGroupInfo;
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember;
import com.sysarix.kuasheng.im.data.TeamDataCache;
import com.sysarix.kuasheng.im.ui.collect.mode.CollectModel;
import com.sysarix.kuasheng.module.api.IImKitService;
import com.sysarix.kuasheng.router.PluginService;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReference;

public class CollectItemBase implements Serializable {
    private static String TAG = "CollectTextBinder";
    protected CollectModel collectModel;
    protected String searchKey;
    protected boolean inUpload = false;

    public CollectItemBase(CollectModel collectModel) {
        this.collectModel = collectModel;
    }

    public CollectItemBase(CollectModel collectModel, String searchKey) {
        this.collectModel = collectModel;
        this.searchKey = searchKey;
    }

    public CollectModel getCollectModel() {
        return collectModel;
    }

    public static String getFromStr(Long clientId, Long openID) {
        // An AtomicReference lets the getUser lambdas write the result, which a plain local
        // variable could not, since lambdas may only capture effectively final locals.
        final AtomicReference<String> fromStr = new AtomicReference<>("未知");
        KyLog.vt(TAG, "getFromStr: gid=" + clientId + "   uid=" + openID);
        // Five fixed openID values map straight to fixed labels before any lookup; for example,
        // getFromStr(null, 1L) returns "工作助手" whatever clientId is.
        if (openID == 78681L) {
            fromStr.set("新闻通知");
        } else if (openID == 1L) {
            fromStr.set("工作助手");
        } else if (openID == 80060005L) {
            fromStr.set("跨越风采");
        } else if (openID == 80060011L) {
            fromStr.set("奖励通知");
        } else if (openID == 80060013L) {
            fromStr.set("群助手");
        } else if (clientId != null && clientId > 0) {
            ImGroupInfo groupInfo = TeamDataCache.INSTANCE.getGroupInfo(clientId);
            if (groupInfo != null && groupInfo.isValidMember() && !TextUtils.isEmpty(groupInfo.getName())) {
                fromStr.set(groupInfo.getName());
            } else {
                // getUser answers at once from the user cache, so a cached user's name is set
                // before the return; only an uncached user is fetched in the background.
                PluginService.getService(IImKitService.class).getUser(openID, it -> {
                    UserInfo user = GsonUtils.fromJson(it, UserInfo.class);
                    if (user != null) {
                        fromStr.set(StringUtils.filterZhiKongStr(user.getUserName()));
                    }
                });
            }
        } else {
            PluginService.getService(IImKitService.class).getUser(openID, it -> {
                UserInfo user = GsonUtils.fromJson(it, UserInfo.class);
                if (user != null) {
                    fromStr.set(StringUtils.filterZhiKongStr(user.getUserName()));
                }
            });
        }
        // Reads whatever the branches have set by now; a user that is not cached yet, and so is
        // still being fetched, leaves "未知".
        return fromStr.get();
    }


    /**
     * @param type  0 私聊  1/2 群聊
     * @param  id  type = 0 为私聊会话id，其他为群聊会话id
     */
    public static String getFromStr2(Long id, Integer type) {
        final AtomicReference<String> fromStr = new AtomicReference<>("未知");
        KyLog.vt(TAG, "getFromStr: sessionId=" + id + "   sessionType=" + type);


        // Any type other than 0, 1 or 2 matches no branch, so getFromStr2(7L, 3) returns "未知".
        if (type == 0) {
            PluginService.getService(IImKitService.class).getUser(id, it -> {
                UserInfo user = GsonUtils.fromJson(it, UserInfo.class);
                if (user != null) {
                    fromStr.set(StringUtils.filterZhiKongStr(user.getUserName()));
                }
            });

        } else if (type == 1 || type == 2) {
            // The same session id keys both getGroupMember and getGroupInfo; a null member counts
            // as an empty remark.
            ImGroupMember groupMember = TeamDataCache.INSTANCE.getGroupMember(id);
            //先取 群昵称
            String teamNick = groupMember != null ? groupMember.getRemarks() : "";
            if (!TextUtils.isEmpty(teamNick)) {
                fromStr.set(teamNick);
            } else {
                //再取 群名称
                ImGroupInfo groupInfo = TeamDataCache.INSTANCE.getGroupInfo(id);
                if (groupInfo != null && groupInfo.isValidMember() && !TextUtils.isEmpty(groupInfo.getName())) {
                    fromStr.set(groupInfo.getName());
                }
            }
        }


        return fromStr.get();
    }

    public void setCollectModel(CollectModel collectModel) {
        this.collectModel = collectModel;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // Comparing exact classes means a subclass item never equals a base item, even when both
        // hold the same clientId.
        if (getClass() != obj.getClass()) {
            return false;
        }
        CollectItemBase other = (CollectItemBase) obj;
        // clientId is the primary key of collect_table, so equality follows row identity, and
        // hashCode uses the same value to stay consistent with it.
        return this.getCollectModel().getClientId().equals(other.getCollectModel().getClientId());
    }

    @Override
    public int hashCode() {
        return this.getCollectModel().getClientId().hashCode();
    }

    public String getSearchKey() {
        return searchKey;
    }

    /**
     * Returns this so the key can be set in a chain right after construction.
     */
    public CollectItemBase setSearchKey(String searchKey) {
        this.searchKey = searchKey;
        return this;
    }

    public boolean isInUpload() {
        return inUpload;
    }

    public void setInUpload(boolean inUpload) {
        this.inUpload = inUpload;
    }

}
