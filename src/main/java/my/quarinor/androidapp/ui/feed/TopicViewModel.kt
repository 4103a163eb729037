/*
 * Presents a topic with an observable follow flag and a name chosen for the user's location.
 * localizedName parses the topic name as JSON with the app's Gson and reads the location type from
 * app settings. Both helpers are fetched from the application component on first use.
 */
package my.quarinor.androidapp.ui.feed

import android.databinding.BaseObservable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import my.quarinor.androidapp.BR
import my.quarinor.androidapp.QuarinorApplication
import my.quarinor.androidapp.data.model.Language
import my.quarinor.androidapp.data.model.Topic
import my.quarinor.androidapp.util.AppSettings

/**
 * Topic view model
 * */
class TopicViewModel(val topic: Topic?) : BaseObservable() {


    private val gson: Gson by lazy { QuarinorApplication.appComponent.gson }

    private val userUtil: AppSettings by lazy { QuarinorApplication.appComponent.userUtil }

    interface TopicListener {
        fun onTopicChanged(viewModel: TopicViewModel, topic: Topic)
    }

    /**
     * Is user following
     * */
    var isFollowing = topic?.isFollowing() ?: false
        set(value) {
            field = value
            // Refreshes only the following binding.
            notifyPropertyChanged(BR.following)
        }


    val localizedName: String?
        @Suppress("USELESS_CAST")
        get() {
            return try {
                val languageList: List<*> = gson.fromJson(topic?.name, object : TypeToken<List<Language>>() {}.type)
                // Only the first language entry is used. An empty list, or a name that is not a
                // language array, throws and is caught below.
                val language: Language = languageList[0] as Language

                // 1: Malay, 2: Indonesian, 3: Chinese, anything else: English
                when (userUtil.getLocationType()) {
                    1 -> language.ms ?: language.en
                    2 -> language.id ?: language.en
                    3 -> language.zh ?: language.en
                    else -> language.en
                }

            } catch (e: Exception) {
                // On any failure the raw topic name is returned, or null when there is no topic.
                topic?.name ?: null
            }
        }

    val photo: String
        get() = topic?.photo ?: ""


}
