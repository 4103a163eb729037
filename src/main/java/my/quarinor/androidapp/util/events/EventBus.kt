package my.quarinor.androidapp.util.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Simple `RxJava` based [EventBus] implementation.
 */
object EventBus {
    /**
     * A PublishSubject replays nothing, so subscribers only see events posted after they
     * subscribe.
     */
    private val subject: PublishSubject<Any> = PublishSubject.create()

    /** Post [object] event to [EventBus]. */
    fun post(`object`: Any) = subject.onNext(`object`)

    /** A stream of events as an observable. */
    val events: Observable<Any>
        get() = subject
}
