/*
 * Stand-in for the Facebook SDK (sign-in service, not rebuilt): the "me" request answers with the
 * fields asked for of the account that my.quarinor.stubs.SocialAccount names.
 */
package com.facebook;

import android.os.Bundle;
import my.quarinor.stubs.SocialAccount;
import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Calls the callback at once, on the calling thread, before returning, unlike the Facebook
     * SDK, which sends the request in the background and calls back later.
     */
    public void executeAsync() {
        JSONObject object = new JSONObject();
        SocialAccount account = SocialAccount.current();
        if (account != null && account.id.equals(accessToken.getUserId())) {
            String fields = parameters.getString("fields", "id,name");
            try {
                for (String field : fields.split(",")) {
                    String name = field.trim();
                    if (name.equals("id")) object.put(name, account.id);
                    else if (name.equals("name")) object.put(name, account.name);
                    else if (name.equals("first_name")) object.put(name, account.firstName());
                    else if (name.equals("last_name")) object.put(name, account.lastName());
                    else if (name.equals("email") && !account.email.isEmpty()) object.put(name, account.email);
                }
            } catch (JSONException e) {
                throw new FacebookException(e.getMessage());
            }
        }
        callback.onCompleted(object, new GraphResponse(object));
    }
}
