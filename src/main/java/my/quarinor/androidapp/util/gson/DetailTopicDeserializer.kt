/*
 * Builds a DetailTopic from a JSON object and discards the keys, keeping only the values as
 * DetailTopicItem objects. Each value is read through the Gson context, so any adapters registered
 * for DetailTopicItem apply.
 */
package my.quarinor.androidapp.util.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import my.quarinor.androidapp.data.model.DetailTopic
import my.quarinor.androidapp.data.model.DetailTopicItem
import java.lang.reflect.Type

class DetailTopicDeserializer : JsonDeserializer<DetailTopic> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): DetailTopic {

        // The topic items come as an object keyed by id; only the values are kept, in order
        val jsonObject: JsonObject? = json?.asJsonObject
        // A null json gives an empty map, and so an empty list; an element that is not an object
        // makes asJsonObject throw. For {"7":{…},"3":{…}} the list holds item 7 and then item 3.
        val map: Map<String, DetailTopicItem?> = jsonObject?.let { jObj ->
            jObj.entrySet()?.let { entrySet ->
                entrySet.associate { entry ->
                    Pair<String, DetailTopicItem?>(
                        entry.key,
                        context?.deserialize(entry.value, DetailTopicItem::class.java)
                    )
                }
            }
        } ?: mapOf()

        val list: List<DetailTopicItem?> = map.entries.map { entry ->
            entry.value
        }

        // The cast leaves elements as they were deserialized, so a null from a missing context
        // stays in the list.
        return DetailTopic(list as List<DetailTopicItem>)

    }
}
