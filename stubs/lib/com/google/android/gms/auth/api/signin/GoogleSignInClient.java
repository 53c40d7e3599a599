// Stands in for Google sign-in's GoogleSignInClient (play-services-auth, not served): the sign-in intent for a local account, and sign-out.
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    static final String EXTRA_OPTIONS = "com.google.android.gms.auth.GOOGLE_SIGN_IN_OPTIONS";
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /** Delivering this intent (or any carrying AccountManager.KEY_ACCOUNT_NAME) back as the result signs that account in. */
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(context.getPackageName())
                .putExtra(AccountManager.KEY_ACCOUNT_NAME, "user@localhost").putExtra(EXTRA_OPTIONS, options);
    }

    public Task<Void> signOut() {
        Storage.getInstance(context).clear();
        return Tasks.forResult(null);
    }
}
