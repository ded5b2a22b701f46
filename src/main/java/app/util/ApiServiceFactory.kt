package app.util

import android.content.Context
import android.net.Uri
import com.evrinex.data.di.module.BaseUrlBridge
import com.evrinex.data.di.module.BaseUrlBridgeImpl

/**
 * The server address the app talks to, for building links to its web pages.
 */
class ApiServiceFactory {

    fun getBaseUrl(context: Context): String = BaseUrlBridgeImpl().baseUrl

    /**
     * The host part of the base URL, such as "app.client.example".
     */
    fun host(context: Context): String = Uri.parse(getBaseUrl(context)).host.orEmpty()

    /**
     * A new bridge to the same base URL.
     */
    fun create(context: Context): BaseUrlBridge = BaseUrlBridgeImpl()
}

typealias DebugUrlBuilder = ApiServiceFactory
