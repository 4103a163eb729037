/* Stand-in for Twitter Kit (sign-in service, not rebuilt): the API services for one session. */
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.services.AccountService;

public class TwitterApiClient {
    private final AccountService accountService;

    public TwitterApiClient(TwitterSession session) {
        accountService = new AccountService(session);
    }

    public AccountService getAccountService() {
        return accountService;
    }
}
