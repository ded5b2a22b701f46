/*
 * A community as shown in lists. participationStatus starts absent and its loading flag false;
 * isChecked is mutable, so it can change without copying.
 */
package com.evrinex.core.community.model

data class Community(
    val id: Int,
    val hydraId: String,
    val title: String?,
    val description: String?,
    val avatar: String?,
    val cover: String?,
    val communityGroup: CommunityGroup?,
    val participantsCount: Int,
    val displayParticipants: Boolean,
    val participationStatus: ParticipationStatus? = null,
    val isParticipantStatusLoading: Boolean = false,
    var isChecked: Boolean = false,
)
