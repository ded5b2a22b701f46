package com.evrinex.evrinex.core.metrics.ui

import com.google.gson.annotations.SerializedName

/**
 * The message a metrics web page sends through the JavaScript bridge to open a link.
 */
data class MetricsJSBridgeResponse(
    @SerializedName("data")
    val data: Data?
) {
    data class Data(
        @SerializedName("url")
        val url: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("targetBlank")
        val targetBlank: Boolean?,
        @SerializedName("openInApp")
        val openInApp: Boolean?
    )
}
