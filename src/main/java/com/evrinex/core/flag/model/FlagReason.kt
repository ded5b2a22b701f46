package com.evrinex.core.flag.model

import java.io.Serializable

/**
 * A reason the user can pick when flagging content. Serializable, so the reasons sheet can take
 * the list from its arguments. A custom reason asks the user for the free text sent with it.
 */
data class FlagReason(
    val id: Int,
    val hydraId: String?,
    val title: String,
    val isCustom: Boolean = false,
) : Serializable
