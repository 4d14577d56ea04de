/*
 * Holds one injector, run by ARouter with the LoginEmailActivity as target.
 */
package com.torvenix.retro.view

import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter's generated injector (X$$ARouter$$Autowired) of the e-mail login screen: fills isBind from the extras.

class `LoginEmailActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val t = target as LoginEmailActivity
        // The extra is keyed "isBind" but lands in bindMode. A null bindMode gives false when the
        // extra is absent.
        t.bindMode = t.intent.getBooleanExtra("isBind", t.bindMode ?: false)
    }
}
