package com.torvenix.retro.model

/** One row of the coin history (member/getCoinList); type "add" is income. */
data class DiamondBean(
    var business_type_name: String? = null,
    var type_name: String? = null,
    var coin: String? = null,
    var created_at: String? = null,
    var type: String? = null
)
