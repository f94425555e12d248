package app.planner.ui2

import app.planner.model.SubscriptionInfo
import org.json.JSONObject

/**
 * The account's subscription as the profile shows it: the tier ([info]) and the payment details
 * the server gives with it (`/me` `subscription.payment`): whom to contact and where to pay.
 */
data class SubscriptionDetails(
    val info: SubscriptionInfo,
    val name: String,
    val contact: String,
    val bankName: String,
    val walletNumber: String,
    val accountName: String,
    val accountNumber: String,
) {
    val tierCode: String get() = info.tierCode

    companion object {
        /** [info] with the fields of [payment]; a missing object or field reads blank. */
        fun of(info: SubscriptionInfo, payment: JSONObject?) = SubscriptionDetails(
            info,
            payment?.optString("name").orEmpty(),
            payment?.optString("contact").orEmpty(),
            payment?.optString("bank_name").orEmpty(),
            payment?.optString("wallet_number").orEmpty(),
            payment?.optString("account_name").orEmpty(),
            payment?.optString("account_number").orEmpty(),
        )
    }
}
