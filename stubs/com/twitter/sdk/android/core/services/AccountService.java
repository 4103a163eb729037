/* Stand-in for Twitter Kit (sign-in service, not rebuilt): answers with the signed-in account. */
package com.twitter.sdk.android.core.services;

import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.models.User;
import java.io.IOException;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountService {
    private final TwitterSession session;

    public AccountService(TwitterSession session) {
        this.session = session;
    }

    /**
     * All three flags are ignored: the user comes from the local account, email included, not from
     * a Twitter API request.
     */
    public Call<User> verifyCredentials(Boolean includeEntities, Boolean skipStatus, Boolean includeEmail) {
        return new AccountCall();
    }

    private class AccountCall implements Call<User> {
        private boolean executed;
        private boolean canceled;

        @Override
        public Response<User> execute() throws IOException {
            executed = true;
            my.quarinor.stubs.SocialAccount account = my.quarinor.stubs.SocialAccount.current();
            if (account == null || !account.name.equals(session.getUserName())) {
                throw new IOException("Session is no longer valid");
            }
            return Response.success(new User(session.getUserId(), account.name, account.email, ""));
        }

        @Override
        public void enqueue(Callback<User> callback) {
            try {
                callback.onResponse(this, execute());
            } catch (IOException e) {
                callback.onFailure(this, e);
            }
        }

        @Override
        public boolean isExecuted() {
            return executed;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public Call<User> clone() {
            return new AccountCall();
        }

        @Override
        public Request request() {
            return new Request.Builder().url("https://api.twitter.invalid/1.1/account/verify_credentials.json").build();
        }
    }
}
