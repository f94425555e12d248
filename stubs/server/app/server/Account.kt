// Stands in for the app's own backend, which can't be had: the account (/me with tier limits and
// usage), tiers, notifications, payment methods, subscription and credit requests (recorded as
// pending: this server never approves a payment), app config, update check and telemetry.
package app.server

import java.time.temporal.ChronoUnit

class Account(private val b: Backend) {
    private val store get() = b.store

    private fun pending(list: List<org.json.JSONObject>) = list.any { it.optString("status") == "pending" }

    private fun unread(u: User) = u.notifications.count { !it.optBoolean("read") }

    fun routes(r: Router) {
        r.get("/me") { c ->
            val u = c.user
            val lim = b.limits(u)
            val docs = u.docs.values.filter { !b.deleted(u, it) }
            val sub = u.subscription?.takeIf { it.endsAt.isAfter(store.now()) }
            obj("id" to u.id, "email" to u.email, "display_name" to u.name, "full_name" to u.name, "locale" to u.locale, "status" to "active",
                "is_teacher" to u.teacher, "role" to if (u.teacher) "teacher" else "student", "created_at" to u.createdAt,
                "subscription" to sub?.let {
                    obj("tier_code" to lim.tierCode, "tier_name" to lim.tierName, "budget_usd" to lim.budgetUsd,
                        "budget_duration" to "${ChronoUnit.DAYS.between(it.startedAt, it.endsAt)}d",
                        "period_started_at" to store.iso(it.startedAt), "period_ends_at" to store.iso(it.endsAt),
                        // Its payment details: the payee and the account and wallet that /payment-methods names.
                        "payment" to obj("name" to "Study app", "contact" to store.appConfig.optString("support_whatsapp"), "bank_name" to "Bank transfer",
                            "account_name" to "Study app", "account_number" to "IQ00 0000 0000 0000 0000 000", "wallet_number" to "0000 000 0000"))
                },
                "usage" to obj("max_pages_doc" to lim.maxPagesDoc, "docs_limit" to lim.docsLimit, "docs_used" to docs.size,
                    "storage_bytes_limit" to lim.storageBytes, "storage_bytes_used" to docs.sumOf { it.sizeBytes },
                    "max_upload_bytes" to lim.maxUploadBytes, "allowed_mimes" to b.library.mimes(), "features" to lim.features),
                "pending_approval" to pending(u.approvals))
        }
        r.get("/tiers", public = true) { _ ->
            obj("items" to arr(listOf("", "basic", "pro").map(b::tier).map { t ->
                obj("code" to t.tierCode.ifEmpty { "free" }, "name" to t.tierName, "max_docs" to t.docsLimit, "storage_mb" to (t.storageBytes shr 20),
                    "max_pages_doc" to t.maxPagesDoc, "budget_usd" to t.budgetUsd, "budget_duration" to "30d", "features" to t.features,
                    "feature_labels" to org.json.JSONObject(t.features.associateWith { it.replaceFirstChar(Char::uppercase) }),
                    "price_amount" to t.priceIqd.toString(), "price_currency" to "IQD", "discount_active" to false,
                    "effective_price_amount" to t.priceIqd.toString())
            }))
        }

        r.get("/notifications") { c ->
            val u = c.user
            val limit = c.query["limit"]?.toIntOrNull()?.coerceIn(1, 200) ?: 50
            obj("unread_count" to unread(u), "items" to arr(u.notifications.take(limit)))
        }
        r.get("/notifications/unread-count") { c -> obj("unread_count" to unread(c.user)) }
        r.post("/notifications/read-all") { c -> c.user.notifications.forEach { it.put("read", true) }; obj("unread_count" to 0) }
        r.post("/notifications/device-token") { c ->
            val token = c.json.str("token") ?: fail(400, "notifications.token_blank")
            c.user.deviceTokens += token
            obj("registered" to true)
        }
        r.post("/notifications/{id}/read") { c ->
            val n = c.user.notifications.firstOrNull { it.optString("id") == c.p("id") } ?: fail(404, "notifications.not_found")
            n.put("read", true)
            obj("unread_count" to unread(c.user))
        }

        r.get("/payment-methods") { _ ->
            obj("items" to arr(listOf(
                obj("code" to "bank_transfer", "label" to "Bank transfer", "kind" to "bank",
                    "instructions" to "Transfer the tier's price, then send the transfer reference with your request.",
                    "details_json" to obj("account_name" to "Study app", "iban" to "IQ00 0000 0000 0000 0000 000")),
                obj("code" to "wallet", "label" to "Mobile wallet", "kind" to "wallet",
                    "instructions" to "Pay from your wallet, then send the payment reference with your request.",
                    "details_json" to obj("number" to "0000 000 0000")),
            )))
        }
        r.get("/subscription-approvals/payments") { c -> obj("items" to arr(c.user.approvals.reversed())) }
        r.post("/subscription-approvals") { c ->
            val u = c.user
            val code = c.json.str("tier_code") ?: fail(400, "billing.unknown_tier")
            val tier = b.tier(code).takeIf { it.priceIqd > 0 } ?: fail(400, "billing.unknown_tier")
            if (u.approvals.any { it.optString("status") == "pending" && it.optString("tier_code") == code }) fail(409, "billing.request_pending")
            val req = obj("id" to store.id("pay"), "tier_code" to code, "plan_name" to tier.tierName, "amount" to tier.priceIqd.toString(), "currency" to "IQD",
                "reference" to c.json.str("reference").orEmpty(), "method_label" to if (c.json.str("reference") != null) "Bank transfer" else "",
                "status" to "pending", "created_at" to store.iso())
            u.approvals += req
            b.notify(u, "payment_pending", "${tier.tierName}: request received", "Waiting for the payment to be checked.", mapOf("request_id" to req.getString("id")))
            req
        }
        r.get("/credit-requests/me") { c ->
            val u = c.user
            obj("items" to arr(u.creditRequests.reversed()), "eligible" to (b.limits(u).tierCode.isNotEmpty() && !pending(u.creditRequests)))
        }
        r.post("/credit-requests") { c ->
            val u = c.user
            if (b.limits(u).tierCode.isEmpty()) fail(403, "billing.no_subscription")
            if (pending(u.creditRequests)) fail(409, "billing.request_pending")
            val amount = c.json.optString("amount_usd").toBigDecimalOrNull()?.takeIf { it.signum() > 0 } ?: fail(400, "billing.bad_amount")
            val req = obj("id" to store.id("credit"), "amount_usd" to amount.toPlainString(), "reference" to c.json.str("reference"),
                "status" to "pending", "created_at" to store.iso())
            u.creditRequests += req
            req
        }

        r.get("/app-config", public = true) { _ -> org.json.JSONObject(store.appConfig.toString()) }
        r.get("/app/version", public = true) { c ->
            // The latest is the published build when it is newer than the one asking, else the one asking.
            val current = c.query["current_code"]?.toIntOrNull() ?: 0
            val answer = obj("platform" to c.query["platform"], "auto_check_enabled" to true, "check_interval_hours" to 12, "version_code" to current, "mandatory" to false)
            store.build?.takeIf { it.getInt("version_code") > current }?.let { b -> b.keys().forEach { answer.put(it, b.get(it)) } }
            answer
        }
        r.post("/app/telemetry", public = true) { c -> store.telemetry += c.json.put("received_at", store.iso()); obj("ok" to true) }
    }
}
