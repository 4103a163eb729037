@file:JvmName("RecyclerScrollKt")

package my.quarinor.androidapp.util.extensions

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import my.quarinor.androidapp.ui.feed.FeedItem
import com.jakewharton.rxbinding2.support.v7.widget.RxRecyclerView

/**
 * Convenient method for binding a [RecyclerView]
 * to observe and set the [FeedItem.isTopicsVisible] state.
 * Avoiding to duplicate the same.
 */
fun RecyclerView.bindTopicScrollState(feedItem: FeedItem?) {
    // Each emission becomes "the last visible position equals the last topic index".
    // distinctUntilChanged then writes isTopicsVisible only when that flag flips.
    RxRecyclerView
            .scrollEvents(this)
            .map {
                val layoutManager = this.layoutManager as LinearLayoutManager
                val totalItemCount = layoutManager.findLastVisibleItemPosition()
                // A null feedItem or topics list makes this comparison false.
                val onLastIndex = totalItemCount == feedItem?.topics?.lastIndex
                return@map onLastIndex
            }
            .distinctUntilChanged()
            .subscribe { onLastIndex -> feedItem?.isTopicsVisible = !onLastIndex }
}

/**
 * Convenient method for binding a [RecyclerView]
 * to observe and set the [FeedItem.isExpertsVisible] state.
 * Avoiding to duplicate the same.
 */
fun RecyclerView.bindExpertScrollState(feedItem: FeedItem?) {
    // Same as the topics binding, but tracks the last recommended-expert index and sets
    // isExpertsVisible.
    RxRecyclerView
            .scrollEvents(this)
            .map {
                val layoutManager = this.layoutManager as LinearLayoutManager
                val totalItemCount = layoutManager.findLastVisibleItemPosition()
                val onLastIndex = totalItemCount == feedItem?.recommendedExperts?.lastIndex
                return@map onLastIndex
            }
            .distinctUntilChanged()
            .subscribe { onLastIndex -> feedItem?.isExpertsVisible = !onLastIndex }
}
