/*
 * Maps the core Firebase token body to the data-layer entity that is sent to the service.
 */
package com.evrinex.data.firebase.entity

import com.evrinex.core.firebase.model.FirebaseTokenBody

fun FirebaseTokenBody.toEntity(): FirebaseTokenBodyEntity = FirebaseTokenBodyEntity(token = token)

data class FirebaseTokenBodyEntity(val token: String)
