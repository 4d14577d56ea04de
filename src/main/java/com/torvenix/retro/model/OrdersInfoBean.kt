package com.torvenix.retro.model

/** Answer of order/unPayTotal(2): code "0" ok, "40022" refused; pay_show 1 shows the pay panel. */
data class OrdersInfoBean(
    var code: String? = null,
    var msg: String? = null,
    var pay_show: Int? = null
)
