package com.selvidor.app.feature.agent

import model.FeatureAttachment
import model.FeatureJobResult

/**
 * Applies a finished backend job to its attachment. Kind 0 marks the
 * attachment `ready`, gives it the job's url (what its card opens) and adds
 * `viewer_url` to its meta. Any other kind marks it `failed` and adds `error_code` to its
 * meta.
 */
class JobResultUpdate(
    val result: FeatureJobResult,
    val kind: Int,
) : (FeatureAttachment) -> FeatureAttachment {
    override fun invoke(att: FeatureAttachment): FeatureAttachment {
        return if (kind == 0) {
            val meta = buildMap {
                // Added only when the job reports one, so a missing viewer url leaves the existing
                // meta untouched.
                result.viewerUrl?.let { put("viewer_url", it) }
            }
            // Map addition lets the job's keys replace same-named keys already in the attachment's
            // meta.
            att.copy(
                status = "ready",
                url = result.url,
                meta = att.meta + meta,
            )
        } else {
            val meta = buildMap {
                result.errorCode?.let { put("error_code", it) }
            }
            att.copy(
                status = "failed",
                meta = att.meta + meta,
            )
        }
    }
}
