/*
 * Copies the "isOpen" boolean from the launching intent into ScriptOpenDisclosureActivity's isOpen
 * field, and fetches ARouter's SerializationService without using it here.
 */
package com.torvenix.retro.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ScriptOpenDisclosureActivity$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService?=null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        `object` as ScriptOpenDisclosureActivity
        // The field's current value is the fallback when the extra is absent; the !! throws if
        // that value is null.
        `object`.isOpen = `object`.intent.getBooleanExtra("isOpen", `object`.isOpen!!)
    }
}
