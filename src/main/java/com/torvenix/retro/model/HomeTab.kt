package com.torvenix.retro.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A home category (home/indexCategory); code is sent as home/getRole's category. */
@Parcelize
data class HomeTab(var name: String = "", var code: String? = null) : Parcelable
