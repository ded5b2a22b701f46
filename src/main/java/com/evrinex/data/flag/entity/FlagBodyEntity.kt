/*
 * Converts a core flag body into the entity that is sent when flagging content.
 */
package com.evrinex.data.flag.entity

import com.evrinex.core.flag.model.FlagBody

fun FlagBody.toEntity(): FlagBodyEntity = FlagBodyEntity(reason = reason, comment = comment)
