package preflight

/** The plan's usage limits as the home screen reads them: the plan's name (blank when there is none). */
abstract class UsageLimits(@JvmField val planName: String)

/** The `/me` usage keys the limits are read from. */
object LimitKeys {
    @JvmField
    val ALL: Set<String> = setOf("max_pages_doc", "docs_limit", "docs_used", "storage_bytes_limit", "storage_bytes_used", "max_upload_bytes", "allowed_mimes", "features")
}
