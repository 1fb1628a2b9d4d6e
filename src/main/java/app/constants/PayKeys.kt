package app.constants

/**
 * 支付相关key
 */
object PayKeys {

    // 支付方式
    const val PAY_MODE_KEY = "PAY_MODE_KEY"

    // 选择优惠券
    const val PICK_COUPON_KEY = "PICK_COUPON_KEY"
}
