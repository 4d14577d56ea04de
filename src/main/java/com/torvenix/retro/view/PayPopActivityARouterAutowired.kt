/*
 * Holds one injector, which ARouter runs with the PayPopActivity as target.
 */
package com.torvenix.retro.view

import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter's generated injector (X$$ARouter$$Autowired) of the pay sheet: fills its @Autowired fields from the extras.

class `PayPopActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val t = target as PayPopActivity
        // A null showPayView becomes a false default for a missing extra.
        t.showPayView = t.intent.getBooleanExtra("showPayView", t.showPayView == true)
        // The "payPackageBean" extra is stored in memberPackage; when it is absent the field is
        // kept.
        t.memberPackage = t.intent.getParcelableExtra("payPackageBean") ?: t.memberPackage
    }
}
