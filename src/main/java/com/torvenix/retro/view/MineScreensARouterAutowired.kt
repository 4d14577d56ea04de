/*
 * Holds one injector, which ARouter runs for ScriptEditPopActivity.
 */
package com.torvenix.retro.view

import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter's generated injector (X$$ARouter$$Autowired) of the "my characters" sheet: fills its @Autowired field from the extras.

class `ScriptEditPopActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val t = target as ScriptEditPopActivity
        // A missing "scriptSaveModel" extra keeps whatever model the field already holds.
        t.scriptSaveModel = t.intent.getParcelableExtra("scriptSaveModel") ?: t.scriptSaveModel
    }
}
