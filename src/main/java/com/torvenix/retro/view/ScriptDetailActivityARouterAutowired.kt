/*
 * Injects ScriptDetailActivity's scriptId from the "scriptId" string extra.
 */
package com.torvenix.retro.view

import com.alibaba.android.arouter.facade.template.ISyringe

class `ScriptDetailActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as ScriptDetailActivity
        // Missing extras or a missing key leave scriptId unchanged.
        substitute.scriptId = substitute.intent.extras?.getString("scriptId", substitute.scriptId) ?: substitute.scriptId
    }
}
