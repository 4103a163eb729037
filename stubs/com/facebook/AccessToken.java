/* Stand-in for the Facebook SDK (sign-in service, not rebuilt): the token of a signed-in account. */
package com.facebook;

public class AccessToken {
    private final String userId;

    public AccessToken(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
