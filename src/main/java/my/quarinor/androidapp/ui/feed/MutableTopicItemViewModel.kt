/*
 * Holds a selectable topic row whose selection flag is observable and whose display name is picked
 * from a JSON-encoded list of translations by the user's location type. Gson and the settings
 * object come from the application singleton lazily, so they are first resolved when
 * getLocalizedName runs, not when the item is created.
 */
package my.quarinor.androidapp.ui.feed

import android.databinding.BaseObservable
import android.databinding.Bindable
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import my.quarinor.androidapp.QuarinorApplication
import my.quarinor.androidapp.data.model.Language
import my.quarinor.androidapp.data.model.Topic
import my.quarinor.androidapp.util.AppSettings

class MutableTopicItemViewModel : BaseObservable() {

    var topic: Topic? = null
    @get:Bindable
    var isSelected = false
        set(value) {
            field = value
            // 0 notifies all bound properties
            notifyPropertyChanged(0)
        }
    var clickListener: View.OnClickListener? = null

    private class MutableTopicLanguageListToken : TypeToken<List<Language>>()

    private val gsonLazy = lazy { QuarinorApplication.instance.gson }
    private val gson: Gson get() = gsonLazy.value

    private val userUtilLazy = lazy { QuarinorApplication.instance.userUtil }
    private val userUtil: AppSettings get() = userUtilLazy.value

    /**
     * Parses the name as a list of Language and reads only the first entry. Any exception, such as
     * malformed JSON or an empty list, returns the raw name instead. Example: a first entry with
     * ms null and en "Health" at location type 1 gives "Health".
     */
    fun getLocalizedName(): String? {
        return try {
            val topicLanguageList: List<Language> =
                gson.fromJson(topic?.name, MutableTopicLanguageListToken().type)
            val language = topicLanguageList[0]
            // 1: Malay, 2: Indonesian, 3: Chinese, otherwise English
            when (userUtil.getLocationType()) {
                1 -> language.ms ?: language.en
                2 -> language.id ?: language.en
                3 -> language.zh ?: language.en
                else -> language.en
            }
        } catch (e: Exception) {
            topic?.name
        }
    }
}
