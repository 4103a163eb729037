/* Stand-in for Google Sign-In (sign-in service, not rebuilt): what the sign-in asks for. */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    /**
     * Asks for no id here, unlike Google Sign-In, whose default options request the account id and
     * basic profile.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false, false);

    private final boolean email;
    private final boolean id;

    private GoogleSignInOptions(boolean email, boolean id) {
        this.email = email;
        this.id = id;
    }

    public boolean hasEmail() {
        return email;
    }

    public boolean hasId() {
        return id;
    }

    public static final class Builder {
        private boolean email;
        private boolean id;

        public Builder(GoogleSignInOptions options) {
            email = options.email;
            id = options.id;
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        public Builder requestId() {
            id = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(email, id);
        }
    }
}
