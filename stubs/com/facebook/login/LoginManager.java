/*
 * Stand-in for the Facebook SDK (sign-in service, not rebuilt): logs in as the account that
 * my.quarinor.stubs.SocialAccount names, or reports a cancel when none is set. The outcome goes to
 * the callback registered on the CallbackManager.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import java.util.Collection;
import my.quarinor.stubs.SocialAccount;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private Callbacks callbacks;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbacks = (Callbacks) callbackManager;
        callbacks.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        if (callbacks == null || callbacks.callback == null) return;
        SocialAccount account = SocialAccount.current();
        if (account == null) {
            callbacks.callback.onCancel();
        } else {
            callbacks.callback.onSuccess(new LoginResult(new AccessToken(account.id)));
        }
    }

    /** The CallbackManager that CallbackManager.Factory hands out. */
    public static class Callbacks implements CallbackManager {
        FacebookCallback<LoginResult> callback;

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            return false;
        }
    }
}
