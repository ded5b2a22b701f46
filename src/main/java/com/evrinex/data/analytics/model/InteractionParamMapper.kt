package com.evrinex.data.analytics.model

import com.evrinex.core.analytics.model.InteractionParam
import com.evrinex.core.analytics.model.InteractionParamValue

/**
 * Firebase parameter names and values are the lower-case enum names, e.g. "event_action".
 */
fun InteractionParam.toFirebaseParam(): String = name.lowercase()

fun InteractionParamValue.toFirebaseParamValue(): String = name.lowercase()
