/*
 * Parcelable node in a tree of organization read statistics, where each node holds counts, a ratio
 * and optional child nodes of the same type.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so a no-argument instance is a leaf with zero counts and no
 * children.
 */
@Parcelize
data class MsgOrganizationBean(

    /**
     * 是否有下一层级,组织部门树用的
     */
    var nextHierarchy:Boolean?=false,
    /**
     * 组织ID
     */
    var organizationalId: String? = null,
    /**
     * 组织名称
     */
    var organizationalName: String? = null,


    /**
     * 当前组织阅读/完成数
     */
    var readNum: Int? = 0,
    /**
     * 当前组织未读数
     */
    var unReadNum: Int? = 0,
    /**
     * 当前组织阅读/完成率
     */
    var readRatio: Double? = 0.0,

    /**
     * 当前组织总数
     */
    var shouldNum: Int? = 0,

    /**
     * 子组织数据,组织层级用的
     */
    var organizationalStatisticsList: MutableList<MsgOrganizationBean>?=null,
    ) : Parcelable
