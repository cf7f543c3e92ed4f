/*
 * Supplies the department DAO on each call by getting the selection-contacts Room database with
 * the global application context and returning its deptDao.
 */
package com.sysarix.kuasheng.biz.selectcontacts.net

import android.content.Context
import com.sysarix.kuasheng.biz.selectcontacts.db.SelContactDeptDao
import com.sysarix.kuasheng.biz.selectcontacts.db.SelContactsRoomDatabase
import com.sysarix.kuasheng.common.kit.util.AppGlobals

internal object SelectContactsRepositoryDeptDao : () -> SelContactDeptDao {
    override fun invoke(): SelContactDeptDao =
        SelContactsRoomDatabase.getDatabase(AppGlobals.get()).deptDao()
}
