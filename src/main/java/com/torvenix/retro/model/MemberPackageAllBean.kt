package com.torvenix.retro.model

import com.google.gson.annotations.SerializedName

/**
 * package is a Kotlin keyword, so the "package" field maps to packageList.
 */
data class MemberPackageAllBean(
    val coin: List<MemberPackageBean>,
    val banner: List<MemberPackageBean>,
    @SerializedName("package")
    val packageList: List<MemberPackageBean>
)
