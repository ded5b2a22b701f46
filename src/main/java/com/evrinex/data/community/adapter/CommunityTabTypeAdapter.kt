/*
 * Gives Gson a polymorphic reader for community tabs. The whole tab object is first read into a
 * JSON tree, its "type" string picks the subclass, and that subclass's own adapter builds the
 * result from the tree. Writing goes straight to the adapter of the value's runtime class.
 */
package com.evrinex.data.community.adapter

import com.evrinex.data.community.entity.CommunityTabEntity
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * A new tab subclass needs an entry here, or reading a tab of that type throws.
 */
private val tabTypes = mapOf(
    "tasks" to CommunityTabEntity.TasksTabEntity::class.java,
    "widgets" to CommunityTabEntity.WidgetsTabEntity::class.java,
    "leaderboards" to CommunityTabEntity.LeaderboardsTabEntity::class.java,
)

/**
 * Reads a CommunityTabEntity as the subclass its "type" field names.
 */
fun createCommunityTabTypeAdapter(): TypeAdapterFactory = object : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Null lets Gson use other factories for every other type, the tab subclasses included.
        if (type.rawType != CommunityTabEntity::class.java) return null
        val factory = this
        val elementAdapter = gson.getAdapter(JsonElement::class.java)
        // getDelegateAdapter skips this factory, so the subclass adapters never loop back here;
        // they are built once, when Gson first asks for a CommunityTabEntity adapter.
        val delegates = tabTypes.mapValues { gson.getDelegateAdapter(factory, TypeToken.get(it.value)) }

        // nullSafe makes a JSON null read as null and a null value write as null without reaching
        // read or write.
        @Suppress("UNCHECKED_CAST")
        return object : TypeAdapter<CommunityTabEntity>() {
            override fun write(out: JsonWriter, value: CommunityTabEntity) {
                // The output holds only the subclass's own fields; "type" appears only if the
                // subclass declares such a field.
                gson.getDelegateAdapter(factory, TypeToken.get(value.javaClass)).write(out, value)
            }

            override fun read(reader: JsonReader): CommunityTabEntity {
                val element = elementAdapter.read(reader)
                // A missing or JSON-null "type" gives a null key that no entry matches, so it
                // throws like an unknown type; a non-object element throws from asJsonObject.
                val tabType = element.asJsonObject.get("type")?.takeUnless { it.isJsonNull }?.asString
                val delegate = delegates[tabType]
                    ?: throw JsonParseException("Unknown community tab type: $tabType")
                // The tree is reused because the reader has already been consumed.
                return delegate.fromJsonTree(element)
            }
        }.nullSafe() as TypeAdapter<T>
    }
}
