/*
 * Injects MsgDetailActivity's msgId from the "msgId" string extra when ARouter calls inject.
 */
package com.torvenix.retro.view

import com.alibaba.android.arouter.facade.template.ISyringe

class `MsgDetailActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as MsgDetailActivity
        // With no extras at all, msgId keeps its value.
        substitute.msgId = substitute.intent.extras?.getString("msgId", substitute.msgId) ?: substitute.msgId
    }
}
