/*
 * Parcelable record for one script model option; price may be null but price_desc is non-null.
 */
package com.torvenix.retro.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScriptModelBean(
    var code: String,
    var name: String,
    var info: String,
    var type: String,
    var price: String?,
    var price_desc: String
):Parcelable
