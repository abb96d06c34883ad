// Stand-in for Google Fit (play-services-fitness, not served here): a device's step history,
// not rebuilt. There is no step sensor here, so no steps are ever recorded.
// One reading: the values of its fields.
package com.google.android.gms.fitness.data;

import java.util.Map;

public final class DataPoint {
    private final Map<Field, Value> values;

    public DataPoint(Map<Field, Value> values) {
        this.values = Map.copyOf(values);
    }

    /** The value of that field, or null when the point has none. */
    public Value getValue(Field field) {
        return values.get(field);
    }
}
