/*
 * Fills CustomScriptImageShowActivity's fields from its intent when ARouter calls inject: the
 * image Uri, three strings and the edit flag. Unlike the string fields, imageUri is overwritten
 * even when its extra is missing.
 */
package com.torvenix.retro.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CustomScriptImageShowActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        // Looks up ARouter's SerializationService again on every inject call and keeps it in the
        // field.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any other target.
        val substitute = target as CustomScriptImageShowActivity
        // Null when the "imgUri" extra is absent.
        substitute.imageUri =
            substitute.intent.getParcelableExtra("imgUri")
        // Keeps the current value when there are no extras or the key is missing.
        substitute.prompt = substitute.intent.extras?.getString(
            "prompt", substitute.prompt
        )?:substitute.prompt
        // Bundle.getString returns the given default for a missing key, so the trailing elvis only
        // matters when extras itself is null.
        substitute.style = substitute.intent.extras?.getString(
            "style", substitute.style
        )?:substitute.style
        // Same fallback as prompt and style.
        substitute.gender = substitute.intent.extras?.getString(
            "gender", substitute.gender
        )?:substitute.gender
        // isEdit must be non-null here. Its current value, false by default, is used when the
        // extra is absent.
        substitute.isEdit = substitute.intent.getBooleanExtra("isEdit", substitute.isEdit!!)
    }
}
