/*
 * Parcelable question and answer pair; both strings are required and non-null.
 */
package com.torvenix.retro.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScriptModelQuestionBean(
    var q: String, //问题
    var a: String //答案
):Parcelable
