/*
 * Wraps a core stat UUID in the request entity used to mark a push as read.
 */
package com.evrinex.data.firebase.entity

import com.evrinex.core.firebase.model.StatUUID

fun StatUUID.toEntity(): PushStatIdEntity = PushStatIdEntity(statUuid = statUuid)

data class PushStatIdEntity(val statUuid: String)
