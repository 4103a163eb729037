/* Stand-in for Crashlytics Answers (not served here): the search event. */
package com.crashlytics.android.answers;

public class SearchEvent extends AnswersEvent<SearchEvent> {
    public SearchEvent() {
        super("search");
    }

    public SearchEvent putQuery(String query) {
        return put("query", query);
    }
}
