/*
 * Opens the route with the URL passed unchanged as the web_url extra and a fixed title extra.
 */
package payment

import com.alibaba.android.arouter.launcher.ARouter

/** Hands an order's pay address to the pay page screen. */
object ThirdPayHelper {

    fun pay(payUrl: String) {
        ARouter.getInstance().build("/app/H5PayActivity")
            .withString("web_url", payUrl)
            .withString("title", "支付")
            .navigation()
    }
}
