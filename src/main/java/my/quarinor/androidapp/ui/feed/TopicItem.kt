/*
 * Wraps one Topic from a search, highlighting the query in its name and description, and holds an
 * observable follow flag seeded from the topic.
 */
package my.quarinor.androidapp.ui.feed

import android.content.Context
import android.databinding.BaseObservable
import android.databinding.Bindable
import android.text.Spannable
import android.text.SpannableString
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.model.Topic
import my.quarinor.androidapp.util.extensions.highlightMatches

class TopicItem(private val query: String, val topic: Topic) : BaseObservable() {

    interface TopicItemCallback {
        fun onTopicClick(item: TopicItem, topic: Topic)
    }

    fun getNameSpannable(context: Context): Spannable {
        // A null name or description falls back to an empty Spannable rather than null.
        return topic.name?.highlightMatches(
            context,
            query,
            R.color.quarinor_blue_shadow_alpha_20
        ) ?: SpannableString("")
    }

    fun getDescriptionSpannable(context: Context): Spannable {
        return topic.description?.highlightMatches(
            context,
            query,
            R.color.quarinor_blue_shadow_alpha_20
        ) ?: SpannableString("")
    }

    @get:Bindable
    var isFollowing: Boolean = topic.isFollowing()
        set(value) {
            field = value
            // BR id of the bound property
            notifyPropertyChanged(40)
        }
}
