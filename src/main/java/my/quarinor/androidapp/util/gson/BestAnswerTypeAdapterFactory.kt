/*
 * Lets Gson read a BestAnswer that arrives as a JSON array instead of an object. For BestAnswer,
 * the factory wraps the adapter Gson would otherwise use, so an array is read as null while
 * objects and all writes go to that adapter.
 */
package my.quarinor.androidapp.util.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import my.quarinor.androidapp.data.model.BestAnswer

class BestAnswerTypeAdapterFactory : TypeAdapterFactory {
    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {


        return when (type.rawType) {
            BestAnswer::class.java -> {
                // getDelegateAdapter skips this factory, so the wrapper gets the next adapter in
                // the chain rather than itself.
                val delegate = gson.getDelegateAdapter(this, type) as TypeAdapter<BestAnswer>
                BestAnswerTypeAdapter(delegate) as TypeAdapter<T>
            }
            else -> null
        }
    }

    private class BestAnswerTypeAdapter(defaultAdapter: TypeAdapter<BestAnswer>) : TypeAdapter<BestAnswer>() {
        private var delegate: TypeAdapter<BestAnswer> = defaultAdapter

        override fun write(out: JsonWriter, answer: BestAnswer?) {
            delegate.write(out, answer)
        }

        override fun read(`in`: JsonReader): BestAnswer? {
            // An array in place of the object is read as null
            return if (`in`.peek() == JsonToken.BEGIN_ARRAY) {
                // The whole array must be consumed so that the reader stands at the next token of
                // the enclosing document.
                `in`.skipValue()
                null
            } else {
                delegate.read(`in`)
            }
        }
    }

}
