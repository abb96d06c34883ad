// Stand-in for Google Fit (play-services-fitness, not served here): a device's step history,
// not rebuilt. There is no step sensor here, so no steps are ever recorded.
// The data types an app wants; each one implies a scope string "fitness:" + type name.
package com.google.android.gms.fitness;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.fitness.data.DataType;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class FitnessOptions implements GoogleSignInOptionsExtension {
    private final List<String> impliedScopes;

    private FitnessOptions(Set<DataType> types) {
        List<String> scopes = new ArrayList<>();
        for (DataType t : types) {
            scopes.add("fitness:" + t.getName());
        }
        impliedScopes = List.copyOf(scopes);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public List<String> getImpliedScopes() {
        return impliedScopes;
    }

    public static final class Builder {
        private final Set<DataType> types = new LinkedHashSet<>();

        private Builder() {
        }

        public Builder addDataType(DataType type) {
            types.add(type);
            return this;
        }

        public FitnessOptions build() {
            return new FitnessOptions(types);
        }
    }
}
