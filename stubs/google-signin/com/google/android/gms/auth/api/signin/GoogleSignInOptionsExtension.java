// Stand-in for Google Sign-In (play-services-auth, not served here): a plain stand-in for the
// Google sign-in service; no account is ever signed in here.
// Extra sign-in options that ask for scopes, given as plain strings.
package com.google.android.gms.auth.api.signin;

import java.util.List;

public interface GoogleSignInOptionsExtension {
    List<String> getImpliedScopes();
}
