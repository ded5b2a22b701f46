package com.evrinex.data.di.module

/**
 * Holds the server address the clients are built for. The system property
 * [BASE_URL_PROPERTY], when set, points the app at another server (for example
 * http://127.0.0.1:8080/ in a test run); otherwise the address given here is used.
 */
open class BaseUrlBridge(private val defaultBaseUrl: String) {

    val baseUrl: String
        get() = System.getProperty(BASE_URL_PROPERTY) ?: defaultBaseUrl

    companion object {
        const val BASE_URL_PROPERTY = "evrinex.base_url"
    }
}

class BaseUrlBridgeImpl : BaseUrlBridge("https://app.client.example/")
