package com.torvenix.retro.model.pay

/**
 * Prices, day count and flags are all strings and must be parsed before arithmetic; isSelect holds
 * mutable selection state.
 */
data class PayPackageBean(
    val id: String,  // 包ID
    val name: String,     // 包标题
    var price: String,    // 价格
    var continuity_price: String,
    val day_price: String, // 每日价格
    var original_price: String, //原价
    val type: String,  // 包类型
    val day: String,    // 持续天数
    val is_continuous: String,
    var icon:String,	// 图标
    val desc:String,	// 描述
    var isSelect:Boolean,// 是否已选中
)
