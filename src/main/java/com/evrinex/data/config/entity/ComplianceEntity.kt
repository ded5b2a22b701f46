/*
 * Maps the configuration's compliance block, the privacy policy page, to Compliance.
 */
package com.evrinex.data.config.entity

import com.evrinex.core.config.model.Compliance

data class ComplianceEntity(
    val privacyPolicyPage: String? = null,
) {
    fun toModel(): Compliance = Compliance(
        privacyPolicyPage = this.privacyPolicyPage
    )
}
