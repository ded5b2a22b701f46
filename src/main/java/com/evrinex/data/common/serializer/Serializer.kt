package com.evrinex.data.common.serializer

import com.google.gson.Gson

/**
 * JSON conversion. Each Serializer builds its Gson once and reuses it.
 */
class Serializer {

    private val gson = Gson()

    fun serialize(value: Any): String = gson.toJson(value)

    /**
     * Returns null for an empty document. Malformed JSON throws Gson's JsonSyntaxException.
     */
    fun <T> deserialize(json: String, type: Class<T>): T? = gson.fromJson(json, type)
}
