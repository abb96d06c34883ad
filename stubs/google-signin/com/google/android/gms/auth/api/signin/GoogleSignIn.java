// Stand-in for Google Sign-In (play-services-auth, not served here): a plain stand-in for the
// Google sign-in service; no account is ever signed in here.
// Keeps the last signed-in account (always null, since nothing signs in) and checks its scopes.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public final class GoogleSignIn {
    private static GoogleSignInAccount lastSignedInAccount;

    private GoogleSignIn() {
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastSignedInAccount;
    }

    /** False for a null account, else true only when every implied scope has been granted. */
    public static boolean hasPermissions(GoogleSignInAccount account, GoogleSignInOptionsExtension... extensions) {
        if (account == null) {
            return false;
        }
        if (extensions != null) {
            for (GoogleSignInOptionsExtension ext : extensions) {
                if (ext != null && !account.getGrantedScopes().containsAll(ext.getImpliedScopes())) {
                    return false;
                }
            }
        }
        return true;
    }
}
