package com.torvenix.retro.model

/** Answer of third/pay: the page that takes the payment. */
data class OrdersPayBean(var payUrl: String? = null)
