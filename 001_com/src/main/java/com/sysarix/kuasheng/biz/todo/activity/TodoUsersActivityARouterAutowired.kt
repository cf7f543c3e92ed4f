package com.sysarix.kuasheng.biz.todo.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TodoUsersActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        // Any other target type throws ClassCastException.
        val substitute = target as TodoUsersActivity

        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)

        substitute.todoUserEntityJson =
            if (substitute.intent.extras == null
            ) substitute.todoUserEntityJson else substitute.intent.extras!!
                .getString("todoUserList", substitute.todoUserEntityJson)

        // There is no fallback here, so a missing extra sets the field to null.
        substitute.imUserIds =
            substitute.intent.getSerializableExtra("extra_im_user_ids") as ArrayList<String>?
        substitute.isOnlyRead = substitute.intent.getBooleanExtra(
            "todoUserListIsOnlyRead", substitute.isOnlyRead
        )
        substitute.isAddToTop = substitute.intent.getBooleanExtra(
            "todoUserAddTop", substitute.isAddToTop
        )
    }
}
