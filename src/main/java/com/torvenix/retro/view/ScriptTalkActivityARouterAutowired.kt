/*
 * Fills ScriptTalkActivity's fields from the intent that started it. scriptId comes from the
 * "scriptId" string extra and keeps its current value when there are no extras or the key is
 * missing; script comes from the "scriptBean" parcelable extra.
 */
package com.torvenix.retro.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ScriptTalkActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as ScriptTalkActivity
        val bundle = substitute.intent.extras
        substitute.scriptId = if (null == bundle) substitute.scriptId else bundle.getString(
            "scriptId", substitute.scriptId
        )
        substitute.script = substitute.intent.getParcelableExtra("scriptBean")
    }
}
