@file:JvmName("RecyclerScrollKt")

package my.quarinor.androidapp.util.extensions

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import my.quarinor.androidapp.ui.feed.FeedItem
import com.jakewharton.rxbinding2.support.v7.widget.RxRecyclerView

/**
 * Convenient method for binding a [RecyclerView]
 * to observe and set the [FeedItem.topicsVisible] state.
 * Avoiding to duplicate the same.
 */
fun RecyclerView.bindTopicScrollState(feedItem: FeedItem?) {
    // Each emission becomes "o() equals the last topic index". distinctUntilChanged then writes
    // topicsVisible only when that flag flips.
    RxRecyclerView
            .scrollEvents(this)
            .map {
                val layoutManager = this.layoutManager as LinearLayoutManager
                val totalItemCount = layoutManager.o()
                // A null feedItem or topics list makes this comparison false.
                val onLastIndex = totalItemCount == feedItem?.topics?.lastIndex
                return@map onLastIndex
            }
            .distinctUntilChanged()
            .subscribe { onLastIndex -> feedItem?.topicsVisible = !onLastIndex }
}

/**
 * Convenient method for binding a [RecyclerView]
 * to observe and set the [FeedItem.expertsVisible] state.
 * Avoiding to duplicate the same.
 */
fun RecyclerView.bindExpertScrollState(feedItem: FeedItem?) {
    // Same as the topics binding, but tracks the last recommended-expert index and sets
    // expertsVisible.
    RxRecyclerView
            .scrollEvents(this)
            .map {
                val layoutManager = this.layoutManager as LinearLayoutManager
                val totalItemCount = layoutManager.o()
                val onLastIndex = totalItemCount == feedItem?.recommendedExperts?.lastIndex
                return@map onLastIndex
            }
            .distinctUntilChanged()
            .subscribe { onLastIndex -> feedItem?.expertsVisible = !onLastIndex }
}
