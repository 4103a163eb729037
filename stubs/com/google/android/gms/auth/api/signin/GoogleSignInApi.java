/*
 * Stand-in for Google Sign-In (sign-in service, not rebuilt): the sign-in intent carries the
 * account that my.quarinor.stubs.SocialAccount names, asked for as the options say; with none set,
 * the result is a cancelled sign-in.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import my.quarinor.stubs.SocialAccount;

public class GoogleSignInApi {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    public Intent getSignInIntent(GoogleApiClient client) {
        Intent intent = new Intent(ACTION_SIGN_IN);
        SocialAccount account = SocialAccount.current();
        GoogleSignInOptions options = (GoogleSignInOptions) client.getOptions(Auth.GOOGLE_SIGN_IN_API);
        if (account != null && options != null) {
            intent.putExtra("name", account.name);
            if (options.hasId()) intent.putExtra("id", account.id);
            if (options.hasEmail()) intent.putExtra("email", account.email);
        }
        return intent;
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null || !data.hasExtra("name")) return new GoogleSignInResult(null);
        return new GoogleSignInResult(new GoogleSignInAccount(
                data.getStringExtra("id"), data.getStringExtra("name"), data.getStringExtra("email")));
    }
}
