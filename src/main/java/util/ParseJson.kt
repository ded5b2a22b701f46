package util

import com.google.gson.Gson
import com.google.gson.JsonParseException

/**
 * Reads json as type; null when there is no json or it does not parse.
 */
fun <T> Gson.parseJson(json: String?, type: Class<T>): T? =
    json?.let {
        try {
            fromJson(it, type)
        } catch (e: JsonParseException) {
            null
        }
    }
