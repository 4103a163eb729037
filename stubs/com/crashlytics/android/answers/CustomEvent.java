/* Stand-in for Crashlytics Answers (not served here): an event the app names. */
package com.crashlytics.android.answers;

public class CustomEvent extends AnswersEvent<CustomEvent> {
    public CustomEvent(String name) {
        super(name);
    }
}
