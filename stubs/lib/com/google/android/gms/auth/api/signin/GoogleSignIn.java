// Stands in for Google sign-in's GoogleSignIn (play-services-auth, not served): signs in a local account and remembers it until sign-out.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    static Context appContext;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        appContext = context.getApplicationContext();
        return new GoogleSignInClient(appContext, options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return Storage.getInstance(context).getSavedDefaultGoogleSignInAccount();
    }

    /**
     * Any intent carrying an account name signs that account in and saves it; a null intent, no
     * name or no earlier getClient call gives SIGN_IN_REQUIRED, while real sign-in reads Google's
     * own result.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String name = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (name == null || appContext == null) return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
        GoogleSignInOptions options = data.getParcelableExtra(GoogleSignInClient.EXTRA_OPTIONS);
        if (options == null) options = GoogleSignInOptions.DEFAULT_SIGN_IN;
        GoogleSignInAccount account = GoogleSignInAccount.fromAccount(new Account(name, "com.google"));
        Storage.getInstance(appContext).saveDefaultGoogleSignInAccount(account, options);
        return Tasks.forResult(account);
    }
}
