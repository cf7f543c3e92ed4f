/*
 * Implements IRegularService by delegating to RegularManager. requestKsRegulars calls
 * getKsRegularExpression, dealRegularAction forwards its arguments unchanged, and init does
 * nothing.
 */
package com.sysarix.kuasheng.func.regular.impl

import android.content.Context
import com.sysarix.kuasheng.api.IRegularService
import com.sysarix.kuasheng.func.regular.RegularManager

class IRegularServiceImpl : IRegularService {

    override fun init(context: Context?) {
    }

    override fun requestKsRegulars() {
        RegularManager.getKsRegularExpression()
    }

    override fun dealRegularAction(regularId: String, text: String) {
        RegularManager.dealRegularAction(regularId, text)
    }
}
