/*
 * Wraps one private SharedPreferences file, opened by name on every call, with typed get, put and
 * remove helpers. Objects go through putString as Gson JSON strings. They are read back by parsing
 * the stored string, or the JSON of the default when the key is absent. Each write uses apply(),
 * so the in-memory value changes at once while the disk write happens in the background.
 */
package my.quarinor.androidapp.util

import android.content.Context
import com.google.gson.Gson

class PreferenceUtil constructor(private val context: Context, private val gson: Gson) {
    fun remove(
        key: String
    ) {
        with(context.getSharedPreferences("my.quarinor.androidapp", Context.MODE_PRIVATE).edit()) {
            remove(key)
            apply()
        }
    }

    fun putObject(
        key: String,
        `object`: Any
    ) {
        putString(
            key,
            gson.toJson(
                `object`
            )
        )
    }

    /**
     * defaultValue is serialized only to supply the fallback string, and tClass sets the returned
     * type, so a default of another class is parsed as T.
     */
    fun <T> getObject(
        key: String,
        defaultValue: Any,
        tClass: Class<T>
    ): T {
        return gson.fromJson(
            getString(
                key,
                gson.toJson(
                    defaultValue
                )
            ),
            tClass
        )
    }

    fun putString(
        key: String,
        value: String
    ) {
        with(context.getSharedPreferences("my.quarinor.androidapp", Context.MODE_PRIVATE).edit()) {
            putString(key, value)
            apply()
        }
    }

    fun getString(
        key: String,
        defaultValue: String?
    ): String? {
        // Reading a key written by putBoolean or putLong throws ClassCastException, as
        // SharedPreferences does when the stored type does not match.
        return context
            .getSharedPreferences("my.quarinor.androidapp", Context.MODE_PRIVATE)
            .getString(key, defaultValue)
    }

    fun putBoolean(
        key: String,
        value: Boolean
    ) {
        with(context.getSharedPreferences("my.quarinor.androidapp", Context.MODE_PRIVATE).edit()) {
            putBoolean(key, value)
            apply()
        }
    }

    fun getBoolean(
        key: String,
        defaultValue: Boolean
    ): Boolean {
        return context
            .getSharedPreferences("my.quarinor.androidapp", Context.MODE_PRIVATE)
            .getBoolean(key, defaultValue)
    }

    fun putLong(
        key: String,
        value: Long
    ) {
        with(context.getSharedPreferences("my.quarinor.androidapp", Context.MODE_PRIVATE).edit()) {
            putLong(key, value)
            apply()
        }
    }

    fun getLong(
        key: String,
        defaultValue: Long
    ): Long {
        return context
            .getSharedPreferences("my.quarinor.androidapp", Context.MODE_PRIVATE)
            .getLong(key, defaultValue)
    }

    companion object {

    }
}
