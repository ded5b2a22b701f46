package com.evrinex.core.review.model

import java.io.Serializable

/**
 * A task report waiting for a manager's review: who sent it, for which task unit, what was sent
 * (HTML) and the points at stake. hydraId is the report's API path, such as
 * "/api/user_task_unit_results/5".
 */
data class ReportReview(
    val id: Int,
    val hydraId: String?,
    val title: String? = null,
    val userName: String? = null,
    val content: String? = null,
    val points: Int = 0,
    val status: String? = null,
    val createdAt: String? = null,
) : Serializable
