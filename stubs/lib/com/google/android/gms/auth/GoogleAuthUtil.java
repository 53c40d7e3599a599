// Stands in for play-services-auth's GoogleAuthUtil (not served; the served GoogleAccountCredential calls it): local OAuth tokens, one per account and scope until cleared.
package com.google.android.gms.auth;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class GoogleAuthUtil {
    private static final Map<String, String> tokens = new HashMap<>();

    private GoogleAuthUtil() {
    }

    public static synchronized String getToken(Context context, String accountName, String scope) throws GoogleAuthException {
        if (accountName == null) throw new GoogleAuthException("BadUsername");
        String key = accountName + "\n" + scope;
        String token = tokens.get(key);
        if (token == null) tokens.put(key, token = "local." + UUID.randomUUID());
        return token;
    }

    public static synchronized void clearToken(Context context, String token) {
        tokens.values().remove(token);
    }
}
