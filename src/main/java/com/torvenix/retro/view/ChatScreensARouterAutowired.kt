/*
 * Each injector casts its target to one activity, so any other target throws ClassCastException,
 * and then copies intent extras into that activity's fields. A missing extra leaves its field at
 * the current value because of the elvis fallback.
 */
package com.torvenix.retro.view

import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter's generated injectors (X$$ARouter$$Autowired) of the chat's screens: each fills the @Autowired fields from the extras.

class `IdentitySettingActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val t = target as IdentitySettingActivity
        // Extra keys equal the field names, so renaming a field here means senders must use the
        // new key too.
        t.scriptId = t.intent.getStringExtra("scriptId") ?: t.scriptId
        t.scriptUserInfo = t.intent.getParcelableExtra("scriptUserInfo") ?: t.scriptUserInfo
        t.scriptBean = t.intent.getParcelableExtra("scriptBean") ?: t.scriptBean
    }
}

class `ScriptBgSettingActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val t = target as ScriptBgSettingActivity
        t.scriptId = t.intent.getStringExtra("scriptId") ?: t.scriptId
        t.defaultBg = t.intent.getStringExtra("defaultBg") ?: t.defaultBg
        t.userBg = t.intent.getStringExtra("userBg") ?: t.userBg
    }
}

class `ScriptMoreFunctionActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val t = target as ScriptMoreFunctionActivity
        t.scriptId = t.intent.getStringExtra("scriptId") ?: t.scriptId
    }
}

class `ImageDetailActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val t = target as ImageDetailActivity
        t.imgString = t.intent.getStringExtra("imgString") ?: t.imgString
        t.uri = t.intent.getParcelableExtra("uri") ?: t.uri
    }
}
