/*
 * Holds the three search-filter choices (type, time and trend) as keyword strings, with "all" as
 * the fallback for each. Callers read or reassign the public fields and ask the is* predicates
 * which keyword is set. Nothing ties the three fields to each other, so any combination is
 * allowed.
 */
package my.quarinor.androidapp.data.model

class Filter(type: String?, time: String?, trend: String?) {

    companion object {
        const val FILTER_TYPE_ALL = "all"
        const val FILTER_TYPE_QUESTION = "question"
        const val FILTER_TYPE_ANSWER = "answer"
        const val FILTER_TYPE_TOPICS = "topics"
        const val FILTER_TYPE_PEOPLE = "people"

        const val FILTER_TIME_ALL = "all"
        const val FILTER_TIME_TODAY = "today"
        const val FILTER_TIME_THIS_WEEK = "thisweek"
        const val FILTER_TIME_THIS_MONTH = "thismonth"
        const val FILTER_TIME_THIS_YEAR = "thisyear"

        const val FILTER_TREND_ALL = "all"
        const val FILTER_TREND_HOT = "hot"
        const val FILTER_TREND_NEW = "new"

        /**
         * Every read of default builds a fresh "all" filter, so assigning to its fields changes
         * only that caller's copy.
         */
        val default get() = Filter(FILTER_TYPE_ALL, FILTER_TIME_ALL, FILTER_TREND_ALL)
    }

    /**
     * A null constructor argument falls back to the matching "all" keyword, so these fields are
     * never null; a value outside the constants is kept exactly as given.
     */
    var type = type ?: FILTER_TYPE_ALL
    var time = time ?: FILTER_TIME_ALL
    var trend = trend ?: FILTER_TREND_ALL

    /**
     * Each predicate compares ignoring case, so "Question" and "QUESTION" both match; an unknown
     * keyword makes every predicate in its group return false.
     */
    fun isTypeAll(): Boolean = type.equals(FILTER_TYPE_ALL, true)
    fun isTypeQuestion(): Boolean = type.equals(FILTER_TYPE_QUESTION, true)
    fun isTypeAnswer(): Boolean = type.equals(FILTER_TYPE_ANSWER, true)
    fun isTypeTopics(): Boolean = type.equals(FILTER_TYPE_TOPICS, true)
    fun isTypePeople(): Boolean = type.equals(FILTER_TYPE_PEOPLE, true)

    fun isTimeAll(): Boolean = time.equals(FILTER_TIME_ALL, true)
    fun isTimeToday(): Boolean = time.equals(FILTER_TIME_TODAY, true)
    fun isTimeThisWeek(): Boolean = time.equals(FILTER_TIME_THIS_WEEK, true)
    fun isTimeThisMonth(): Boolean = time.equals(FILTER_TIME_THIS_MONTH, true)
    fun isTimeThisYear(): Boolean = time.equals(FILTER_TIME_THIS_YEAR, true)

    fun isTrendAll(): Boolean = trend.equals(FILTER_TREND_ALL, true)
    fun isTrendHot(): Boolean = trend.equals(FILTER_TREND_HOT, true)
    fun isTrendNew(): Boolean = trend.equals(FILTER_TREND_NEW, true)
}
