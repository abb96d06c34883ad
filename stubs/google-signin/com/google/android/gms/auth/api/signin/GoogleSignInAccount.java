// Stand-in for Google Sign-In (play-services-auth, not served here): a plain stand-in for the
// Google sign-in service; no account is ever signed in here.
// A signed-in account: its email and the scopes granted to it.
package com.google.android.gms.auth.api.signin;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class GoogleSignInAccount {
    private final String email;
    private final Set<String> grantedScopes;

    GoogleSignInAccount(String email, Set<String> grantedScopes) {
        this.email = email;
        this.grantedScopes = Collections.unmodifiableSet(new HashSet<>(grantedScopes));
    }

    public String getEmail() {
        return email;
    }

    public Set<String> getGrantedScopes() {
        return grantedScopes;
    }
}
