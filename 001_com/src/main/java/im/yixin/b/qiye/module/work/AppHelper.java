/*
 * Keeps the per-company app, banner and message-pass lists fetched from the server. saveAppList
 * stores a successful response both in the static companyItems cache and as JSON in preferences.
 * The getters load that cache from preferences on first use and then search it by company id.
 * Lookups return an empty list rather than null when the id is empty or unknown. Most of them
 * return the cached list itself, so changes such as setRedDot apply to shared objects. lastTime
 * and requestAppStatus record when and how the last fetch ended.
 */
package im.yixin.b.qiye.module.work;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.module.work.importantnotice.NoticeHelper;
import im.yixin.b.qiye.module.work.model.AppItem;
import im.yixin.b.qiye.module.work.model.BannerBean;
import im.yixin.b.qiye.module.work.model.CompanyItem;
import im.yixin.b.qiye.network.http.res.GetAppListResInfo;
import im.yixin.b.qiye.network.http.trans.GetAppListTrans;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.ArrayList;
import java.util.List;

public class AppHelper {
    /**
     * Time of the last saveAppList call in milliseconds; stays 0 until the first call.
     */
    private static long lastTime;

    /**
     * 21600000 ms is 6 hours; returns false before any list has been saved, because lastTime is
     * still 0.
     */
    public static boolean shouldLoadBanner() {
        // 距上次加载超过6小时
        return lastTime > 0 && System.currentTimeMillis() - lastTime > 21600000L;
    }

    public static void saveAppList(FNHttpsTrans aTrans) {
        // Set before the success check, so a failed fetch also restarts the 6-hour interval.
        lastTime = System.currentTimeMillis();
        GetAppListTrans trans = (GetAppListTrans) aTrans;
        if (trans.isSuccess()) {
            // The response is cast to GetAppListTrans. The memory cache is replaced before the
            // data is persisted, so later getters see the new data without parsing it again.
            List<CompanyItem> companyItems = ((GetAppListResInfo) trans.getResData()).getCompanys();
            AppHelper.companyItems = companyItems;
            String result = JSON.toJSONString(companyItems);
            FNPreferences.APPLIST.put(result);
            long time = System.currentTimeMillis();
            // BIZ_CONTACT_UPDATE_TIME gets a fresh timestamp on every successful save.
            FNPreferences.BIZ_CONTACT_UPDATE_TIME.put(time);
            NoticeHelper.handleImpNoticeApp();
            requestAppStatus = 0;//成功
        } else {
            requestAppStatus = 1;
        }
    }

    /**
     * The getters fill this from preferences when it is null; each successful save replaces it.
     */
    private static List<CompanyItem> companyItems;

    public static void updateAppList(List<AppItem> appItems){
        getCompanyList();
    }

    public static List<CompanyItem> getCompanyList() {
        // Defaults to "[]" so that an empty store parses to an empty list. Each call parses anew,
        // producing objects that are separate from the cache.
        String result = FNPreferences.APPLIST.getString("[]");
        List<CompanyItem> companyItems = JSON.parseArray(result, CompanyItem.class);
        return companyItems;
    }

    public static List<AppItem> getAppItems(String companyId) {
        if (TextUtils.isEmpty(companyId)) {
            return new ArrayList<AppItem>();
        }

        if (companyItems == null) {
            companyItems = getCompanyList();
        }
        if (null != companyItems && companyItems.size() > 0) {
            for (CompanyItem companyItem : companyItems) {
                if (companyId.equals(companyItem.getCompanyId())) {
                    if(companyItem.getAppList() == null){
                        return new ArrayList<AppItem>();
                    }
                    // Returns the cached list itself, not a copy.
                    return companyItem.getAppList();
                }
            }
        }
        return new ArrayList<AppItem>();
    }

    public static boolean hasApp(String companyId, String appId) {
        List<AppItem> appList = getAppItems(companyId);
        for (AppItem app : appList) {
            // Compares ids ignoring case, unlike getAppItem, which matches exactly.
            if (app.getAppId().equalsIgnoreCase(appId)) {
                return true;
            }
        }
        return false;
    }

    public static List<BannerBean> getBanners(String companyId) {

        if (TextUtils.isEmpty(companyId)) {
            return new ArrayList<BannerBean>();
        }

        if (companyItems == null) {
            companyItems = getCompanyList();
        }
        if (null != companyItems && companyItems.size() > 0) {
            for (CompanyItem companyItem : companyItems) {
                if (companyId.equals(companyItem.getCompanyId())) {
                    if(companyItem.getBannerList() == null){
                        return new ArrayList<BannerBean>();
                    }
                    return companyItem.getBannerList();
                }
            }
        }
        return new ArrayList<BannerBean>();
    }

    public static List<AppItem> getMsgPassAppItems(String companyId) {
        if (TextUtils.isEmpty(companyId)) {
            return new ArrayList<AppItem>();
        }

        if (companyItems == null) {
            companyItems = getCompanyList();
        }
        if (null == companyItems || companyItems.size() <= 0) {
            return new ArrayList<AppItem>();
        }
        for (CompanyItem companyItem : companyItems) {
            if (companyId.equals(companyItem.getCompanyId())) {
                if(companyItem.getMsgPassList() == null){
                    return new ArrayList<AppItem>();
                }
                return companyItem.getMsgPassList();
            }
        }
        return new ArrayList<AppItem>();
    }

    public static List<AppItem> getAppItemsInSP(String companyId){
        if (TextUtils.isEmpty(companyId)) {
            return new ArrayList<AppItem>();
        }

        // Reads preferences on every call instead of using the cache, so red-dot state set through
        // setRedDot is not seen here.
        List<CompanyItem> companyList = getCompanyList();
        if (null != companyList && companyList.size() > 0) {
            for (CompanyItem companyItem : companyList) {
                if (companyId.equals(companyItem.getCompanyId())) {
                    return companyItem.getAppList();
                }
            }
        }
        return new ArrayList<AppItem>();
    }

    //所有应用（没有联系人)
    public static List<AppItem> getAppItemsNoContact(String companyId) {
        List<AppItem> items = new ArrayList<AppItem>();
        List<AppItem> appItems = getAppItems(companyId);
        // The result holds the app list first, then the message-pass apps.
        List<AppItem> msgItems = getMsgPassAppItems(companyId);
        if (null != appItems && appItems.size() > 0) {
            items.addAll(appItems);
        }
        if (null != msgItems && msgItems.size() > 0) {
            items.addAll(msgItems);
        }

        //移除联系人应用
        for (AppItem appItem : items) {
            if (appItem.getAppId().equals(WorkConfig.CONTACT_APPID)) {
                items.remove(appItem);
                // Returns right after the removal, so the loop never advances over the modified
                // list; only the first contact entry is removed.
                return items;
            }
        }
        return items;
    }

    public static List<AppItem> getAllAppNoContact(String companyId) {
        List<AppItem> items = new ArrayList<AppItem>();
        List<AppItem> appItems = getAppItems(companyId);
        List<AppItem> msgItems = getMsgPassAppItems(companyId);
        if (null != appItems && appItems.size() > 0) {
            items.addAll(appItems);
        }
        if (null != msgItems && msgItems.size() > 0) {
            items.addAll(msgItems);
        }

        //移除联系人应用
        for (AppItem appItem : items) {
            // As in getAppItemsNoContact, returning at once stops the for-each loop from
            // continuing over the changed list.
            if (appItem.getAppId().equals(WorkConfig.CONTACT_APPID)) {
                items.remove(appItem);
                return items;
            }
        }
        return items;
    }

    public static AppItem getAppItem(String companyId, String appId) {
        if (TextUtils.isEmpty(companyId) ) {
            return null;
        }
        List<AppItem> appItems = getAppItems(companyId);
        if (null != appItems && appItems.size() > 0) {
            for (AppItem item : appItems) {
                if (item.getAppId().equals(appId)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * 设置当前公司下应用的"红点"类型和数量
     * @param type  红点类型
     * @param count 红点代表的数量
     */
    public static void setRedDot(String appId, WorkConfig.RedDotType type, int count){
        String currentCompanyId = AccountHelper.getCurrentCompanyId();
        // Changes the cached AppItem in place; nothing is written back to preferences.
        AppItem app = getAppItem(currentCompanyId, appId);
        if (app != null){
            app.setType(type);
            app.setCount(count);
        }
    }

    /**
     * saveAppList writes this after each fetch; volatile ensures that a read on another thread
     * sees the latest value.
     */
    public static volatile int requestAppStatus = 0; //0:无操作或OK  1:请求失败
}
