/*
 * Gson factory for polymorphic search preview entries. Each JSON value is first read as a tree.
 * The tree's type field is looked up in previewTypes, and the matching subclass adapter builds the
 * entry from that tree. For any other requested type create returns null, so Gson asks its other
 * factories. Writing uses the delegate adapter of the value's runtime class.
 */
package com.evrinex.data.search.adapter

import com.evrinex.data.search.entity.SearchResultPreviewEntity
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Keys are the type values read from the JSON; a type with no entry here is read as null.
 */
private val previewTypes = mapOf(
    "users" to SearchResultPreviewEntity.UserPreviewEntity::class.java,
    "discussions" to SearchResultPreviewEntity.DiscussionPreviewEntity::class.java,
    "communities" to SearchResultPreviewEntity.CommunityPreviewEntity::class.java,
    "badges" to SearchResultPreviewEntity.BadgePreviewEntity::class.java,
    "user_tasks" to SearchResultPreviewEntity.UserTaskPreviewEntity::class.java,
    "documents" to SearchResultPreviewEntity.DocumentsPreviewEntity::class.java,
    "faqs" to SearchResultPreviewEntity.FAQPreviewEntity::class.java,
)

/**
 * Reads a SearchResultPreviewEntity as the subclass its "type" field names; other types are read
 * as null.
 */
fun createSearchTypeAdapter(): TypeAdapterFactory = object : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (type.rawType != SearchResultPreviewEntity::class.java) return null
        val factory = this
        val elementAdapter = gson.getAdapter(JsonElement::class.java)
        // getDelegateAdapter skips this factory when it finds each subclass adapter; they are
        // built once per create call.
        val delegates = previewTypes.mapValues { gson.getDelegateAdapter(factory, TypeToken.get(it.value)) }

        @Suppress("UNCHECKED_CAST")
        return object : TypeAdapter<SearchResultPreviewEntity?>() {
            override fun write(out: JsonWriter, value: SearchResultPreviewEntity?) {
                if (value == null) {
                    out.nullValue()
                    return
                }
                gson.getDelegateAdapter(factory, TypeToken.get(value.javaClass)).write(out, value)
            }

            override fun read(reader: JsonReader): SearchResultPreviewEntity? {
                val element = elementAdapter.read(reader)
                // Arrays, primitives and JSON null read as null instead of failing.
                if (!element.isJsonObject) return null
                // A missing or JSON-null type gives a null key, so no delegate matches and the
                // entry reads as null.
                val previewType = element.asJsonObject.get("type")?.takeUnless { it.isJsonNull }?.asString
                // Example: an object with type faqs is built by FAQPreviewEntity's adapter from
                // the tree already read.
                return delegates[previewType]?.fromJsonTree(element)
            }
        } as TypeAdapter<T>
    }
}
