package com.torvenix.retro.model

/**
 * @param order_type：订单类型
 * @param rid：商品ID
 * @param pay_money：支付金额
 * @param tu_id：用户ID
 * @param pay_status：支付状态
 * @param create_time：创建时间
 * @param is_report：上报标记，默认值为0
 */
data class CreateOrderBean(
    var order_type: Int?,
    var rid: String?,
    var pay_money: Double?,
    var tu_id: String?,
    var pay_status: Int?,
    var create_time: Long?,
    var is_report: Int = 0
)
