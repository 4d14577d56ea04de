package com.torvenix.retro.model

/** Coin balance (member/getCoinTotal): total, bought and time-limited coins. */
data class DiamondTotal(
    var total_coin: String? = null,
    var coin: String? = null,
    var limit_time_coin: String? = null
)
