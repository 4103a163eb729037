/*
 * Gives a topic list row its localized name, decoded from the JSON-encoded translations stored in
 * the topic name and chosen by the user's location type. Selection is reported through
 * TopicItemCallback together with a Context. Gson and the settings object are fetched lazily from
 * the application singleton on first use.
 */
package my.quarinor.androidapp.ui.feed

import android.content.Context
import android.databinding.BaseObservable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import my.quarinor.androidapp.QuarinorApplication
import my.quarinor.androidapp.data.model.Language
import my.quarinor.androidapp.data.model.Topic
import my.quarinor.androidapp.util.AppSettings

class TopicItemViewModel(val topic: Topic) : BaseObservable() {

    interface TopicItemCallback {
        fun onTopicSelected(context: Context, item: TopicItemViewModel, topic: Topic)
    }

    private class TopicLanguageListToken : TypeToken<List<Language>>()

    private val gsonLazy = lazy { QuarinorApplication.instance.gson }
    private val gson: Gson get() = gsonLazy.value

    private val userUtilLazy = lazy { QuarinorApplication.instance.userUtil }
    private val userUtil: AppSettings get() = userUtilLazy.value

    fun getLocalizedName(): String? {
        // Any failure while parsing or while reading the first entry, including an empty array,
        // returns the raw name. Example: location type 3 with zh null and en "Travel" returns
        // "Travel".
        return try {
            val topicLanguageList: List<Language> =
                gson.fromJson(topic.name, TopicLanguageListToken().type)
            val language = topicLanguageList[0]
            // 1: Malay, 2: Indonesian, 3: Chinese, otherwise English
            when (userUtil.getLocationType()) {
                1 -> language.ms ?: language.en
                2 -> language.id ?: language.en
                3 -> language.zh ?: language.en
                else -> language.en
            }
        } catch (e: Exception) {
            topic.name
        }
    }
}
