/* Stand-in for Crashlytics Answers (not served here): the share event. */
package com.crashlytics.android.answers;

public class ShareEvent extends AnswersEvent<ShareEvent> {
    public ShareEvent() {
        super("share");
    }

    public ShareEvent putContentId(String id) {
        return put("contentId", id);
    }

    public ShareEvent putContentName(String name) {
        return put("contentName", name);
    }

    public ShareEvent putContentType(String type) {
        return put("contentType", type);
    }
}
