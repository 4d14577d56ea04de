/*
 * Each inject casts the target to its own activity, so any other object throws ClassCastException.
 * A missing extra leaves the field's current value in place.
 */
package com.torvenix.retro.view

import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter's generated injectors (X$$ARouter$$Autowired) of the character-creation screens: each fills the @Autowired fields from the extras.

class `CustomScriptImageActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val t = target as CustomScriptImageActivity
        t.scriptSaveModel = t.intent.getParcelableExtra("scriptSaveModel") ?: t.scriptSaveModel
    }
}

class `ScriptCreateActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val t = target as ScriptCreateActivity
        // ScriptCreateActivity reads the same "scriptSaveModel" key as the other screens but
        // stores it in scriptModel.
        t.scriptModel = t.intent.getParcelableExtra("scriptSaveModel") ?: t.scriptModel
        // t.isEdit == true turns a null isEdit into a false default, so a missing extra with a
        // null field gives false.
        t.isEdit = t.intent.getBooleanExtra("isEdit", t.isEdit == true)
    }
}

class `ScriptTagCreateActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val t = target as ScriptTagCreateActivity
        t.tagString = t.intent.getStringExtra("tagString") ?: t.tagString
    }
}
