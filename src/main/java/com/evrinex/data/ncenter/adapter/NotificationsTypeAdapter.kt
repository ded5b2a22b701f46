/*
 * A Gson factory that reads in two passes: the item fields go through Gson's delegate adapter, and
 * the data object is then decoded as a class chosen from the decoded type. It claims only
 * NCenterItemEntity and returns null for every other type, so Gson keeps looking for another
 * adapter.
 */
package com.evrinex.data.ncenter.adapter

import com.evrinex.data.ncenter.entity.NCenterItemDataEntity
import com.evrinex.data.ncenter.entity.NCenterItemEntity
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads an [NCenterItemEntity] with its "data" as the class its "type" calls for: the platform's
 * "ext.*" notifications carry [NCenterItemDataEntity.NotificationDataEntity], every other (custom)
 * type [NCenterItemDataEntity.CustomDataEntity].
 */
fun createNotificationsTypeAdapter(): TypeAdapterFactory = object : TypeAdapterFactory {

    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (type.rawType != NCenterItemEntity::class.java) return null
        // getDelegateAdapter skips this factory, so the delegate is the adapter Gson would use
        // without it, and calling it cannot loop back here.
        val delegate = gson.getDelegateAdapter(this, TypeToken.get(NCenterItemEntity::class.java))
        val elements = gson.getAdapter(JsonElement::class.java)
        // The nullSafe wrapper turns JSON null into a null item, and a null value into JSON null,
        // without reaching read or write.
        return object : TypeAdapter<NCenterItemEntity>() {
            override fun write(out: JsonWriter, value: NCenterItemEntity) {
                delegate.write(out, value)
            }

            override fun read(reader: JsonReader): NCenterItemEntity {
                val json = elements.read(reader).asJsonObject
                // data is removed before delegating because its declared type is the sealed base
                // class, which gives the delegate no subclass to build; it is decoded separately
                // below.
                val data = json.remove("data")
                val item = delegate.fromJsonTree(json)
                // A null type counts as custom: both null and "yan.follow_up" read data as
                // CustomDataEntity.
                val dataClass = if (item.type?.startsWith("ext.") == true) {
                    NCenterItemDataEntity.NotificationDataEntity::class.java
                } else {
                    NCenterItemDataEntity.CustomDataEntity::class.java
                }
                // A data value that is absent, JSON null or not an object leaves data null.
                val itemData = (data as? JsonObject)?.let { gson.fromJson(it, dataClass) }
                return item.copy(data = itemData)
            }
        }.nullSafe() as TypeAdapter<T>
    }
}
