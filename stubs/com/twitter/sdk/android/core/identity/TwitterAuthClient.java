/*
 * Stand-in for Twitter Kit (sign-in service, not rebuilt): authorizes as the account that
 * my.quarinor.stubs.SocialAccount names, or reports a cancel when none is set.
 */
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import my.quarinor.stubs.SocialAccount;

public class TwitterAuthClient {
    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        SocialAccount account = SocialAccount.current();
        if (account == null) {
            callback.failure(new TwitterException("Authorization failed, request was canceled."));
            return;
        }
        callback.success(new Result<>(new TwitterSession(account.id.matches("\\d+") ? Long.parseLong(account.id) : account.id.hashCode() & 0x7fffffffL, account.name), null));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
