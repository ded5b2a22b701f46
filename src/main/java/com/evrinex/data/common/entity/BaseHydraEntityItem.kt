package com.evrinex.data.common.entity

import com.google.gson.annotations.SerializedName

/**
 * Fields every hydra collection member carries.
 */
open class BaseHydraEntityItem(
    @SerializedName("@id")
    var hydraId: String? = null,
    @SerializedName("@type")
    var hydraType: String? = null
)
