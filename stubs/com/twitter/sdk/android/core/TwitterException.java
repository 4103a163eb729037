/* Stand-in for Twitter Kit (sign-in service, not rebuilt): a failed or cancelled Twitter call. */
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {
    public TwitterException(String message) {
        super(message);
    }
}
