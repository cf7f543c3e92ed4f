/*
 * Declares the contact and friend-relation operations that other modules obtain through ARouter's
 * IProvider service lookup. Most methods return nothing and hand their result to a supplied
 * Observer or Kotlin function callback. isVip and friendRelationFromCache are the exceptions and
 * answer synchronously.
 */
package com.sysarix.kuasheng.module.api;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface IContactService extends IProvider {
    /**
     * 是否是vip用户
     */
    boolean isVip(Long uuid);

    void friendTemporarySave(String observeData);

    String friendRelationFromCache(Long imId);

    void getCommonContacts(Observer<Pair<Integer, String>> observer);

    /**
     * 获取好友详情
     */
    void getContactByImId(final Long uuid, Observer<Pair<Integer, String>> observer);

    /**
     * 获取好友详情
     */
    void getContactByAccount(final Long uuid, Observer<String> observer);

    /**
     * @param friendSearchUuid 寻找uuid的好友关系
     **/
    void friendRelation(String friendSearchUuid, Observer<String> observer);

    void friendApplyNotify(int type, String result);

    /**
     * The boolean travels with the callback, so one method both switches this observation on and
     * off. friendApplyCountObserve below has the same shape with a count-only callback.
     */
    void friendApplyChangeObserve(boolean registerObserver, final Function2<Integer, String, Unit> callback);

    void friendApplyCountObserve(boolean registerObserver, final Function1<Integer, Unit> callback);


    void getMyHrUserInfo(final Observer<Object> observer);

    void getHrUserInfo(String searchWorker, final Observer<Object> observer);

    void getSimpleInfoListByEmployeeNumbers(List<String> employeeNumber, Observer<Pair<Integer, String>> observer);

    void getSimpleInfoListByImIds(List<Long> imIds, Observer<Pair<Integer, String>> observer);

    void onLogin();
}
