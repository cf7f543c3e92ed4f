/*
 * Copies the title, tips and text string extras from the target activity's launch intent into its
 * fields. Each field keeps its current value when the extras bundle is missing or the key is
 * absent; for example, no "tips" extra leaves tips as "".
 */
package com.sysarix.kuasheng.contacts.ui.team.corp.apply

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name to fill the activity's extras
class `ContactsTeamCorpApplyActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws if any other type of object is passed in.
    val substitute = target as ContactsTeamCorpApplyActivity
    substitute.title = substitute.intent.extras?.getString("title", substitute.title) ?: substitute.title
    substitute.tips = substitute.intent.extras?.getString("tips", substitute.tips) ?: substitute.tips
    substitute.text = substitute.intent.extras?.getString("text", substitute.text) ?: substitute.text
    }
}
