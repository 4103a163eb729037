/*
 * Stand-in for the Facebook SDK (sign-in service, not rebuilt): holds the login callback until the
 * login result comes back.
 */
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new com.facebook.login.LoginManager.Callbacks();
        }
    }
}
