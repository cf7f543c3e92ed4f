/*
 * Supplies the employee DAO on each call by getting the selection-contacts Room database with the
 * global application context and returning its employeeDao.
 */
package com.sysarix.kuasheng.biz.selectcontacts.net

import android.content.Context
import com.sysarix.kuasheng.biz.selectcontacts.db.SelContactEmployeeDao
import com.sysarix.kuasheng.biz.selectcontacts.db.SelContactsRoomDatabase
import com.sysarix.kuasheng.common.kit.util.AppGlobals

internal object SelectContactsRepositoryEmployeeDao : () -> SelContactEmployeeDao {
    override fun invoke(): SelContactEmployeeDao =
        SelContactsRoomDatabase.getDatabase(AppGlobals.get()).employeeDao()
}
