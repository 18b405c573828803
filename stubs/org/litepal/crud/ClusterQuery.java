/*
 * Stand-in for LitePal (org.litepal.android:core), not served by any registry: the query that
 * DataSupport.where starts.
 */
package org.litepal.crud;

import java.util.Arrays;
import java.util.List;

public class ClusterQuery {

    private final String mWhere;
    private final String[] mArgs;

    ClusterQuery(String... conditions) {
        mWhere = conditions != null && conditions.length > 0 ? conditions[0] : null;
        mArgs = conditions != null && conditions.length > 1
                ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    /** The rows of the class that match, in id order. */
    public <T> List<T> find(Class<T> modelClass) {
        synchronized (DataSupport.class) {
            return Store.get().query(modelClass, mWhere, mArgs);
        }
    }
}
