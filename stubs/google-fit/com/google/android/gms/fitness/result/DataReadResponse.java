// Stand-in for Google Fit (play-services-fitness, not served here): a device's step history,
// not rebuilt. There is no step sensor here, so no steps are ever recorded.
// The answer to a read request: one data set per requested data type.
package com.google.android.gms.fitness.result;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import java.util.Map;

public final class DataReadResponse {
    private final Map<DataType, DataSet> dataSets;

    public DataReadResponse(Map<DataType, DataSet> dataSets) {
        this.dataSets = Map.copyOf(dataSets);
    }

    /** The data set read for that type, or null when the type was not requested. */
    public DataSet getDataSet(DataType type) {
        return dataSets.get(type);
    }
}
