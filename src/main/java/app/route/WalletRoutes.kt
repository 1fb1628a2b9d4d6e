/*
 * Holds the ARouter path strings for wallet pages. All of them sit under /wallet, and the teller
 * bind path sits one level below the teller path.
 */
package app.route

object WalletRoutes {
    const val walletIndexPath = "/wallet/index"
    const val topupPath = "/wallet/topup"
    const val couponPath = "/wallet/coupon"
    const val tellerPath = "/wallet/teller"
    const val tellerOldPath = "/wallet/tellerOld"
    const val tellerBindPath = "/wallet/teller/bind"
    const val recordPath = "/wallet/record"
    const val exchangePath = "/wallet/exchange"
}
