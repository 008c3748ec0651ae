/*
 * Holds attribute id arrays for navigation XML elements, a helper that wraps a Throwable as a
 * Kotlin Result failure, and a factory that picks an ArraySet or a HashSet by capacity.
 */
package navigation.args;

import com.garnero.clinical_medicine.R;

import java.util.HashSet;
import java.util.Set;

import androidx.collection.ArraySet;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public class NavigationAttributes {
    /**
     * Positions in each array follow the listed order. For example, NAV_ACTION position 1 is
     * R.attr.destination and NAV_ARGUMENT position 3 is R.attr.nullable.
     */
    public static final int[] NAV_ACTION = new int[]{
            android.R.attr.id, R.attr.destination, R.attr.enterAnim, R.attr.exitAnim, R.attr.launchSingleTop, R.attr.popEnterAnim, R.attr.popExitAnim, R.attr.popUpTo, R.attr.popUpToInclusive, R.attr.popUpToSaveState, R.attr.restoreState};
    public static final int[] NAV_ARGUMENT = new int[]{
            android.R.attr.name, android.R.attr.defaultValue, R.attr.argType, R.attr.nullable};
    public static final int[] NAV_DEEP_LINK = new int[]{
            android.R.attr.autoVerify, R.attr.action, R.attr.mimeType, R.attr.uri};
    public static final int[] NAV_GRAPH_NAVIGATOR = new int[]{
            R.attr.startDestination};
    public static final int[] NAVIGATOR = new int[]{
            android.R.attr.label, android.R.attr.id, R.attr.route};

    public static final Object failure(Throwable exception) {
        // A null exception fails this check before anything is built. The Failure is returned
        // typed as plain Object.
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new Result.Failure(exception);
    }

    /**
     * Concurrent sets use load factor 0.75 and stay compact up to capacity 128; otherwise 1.0 and
     * 256. For example, capacity 200 gives an ArraySet, or HashSet(200, 0.75) when concurrent.
     */
    public static Set createSet(int capacity, boolean isConcurrent) {
        float loadFactor = 0.75F;
        if (!isConcurrent) {
            loadFactor = 1F;
        }
        int maxCompactSize = 128;
        if (!isConcurrent) {
            maxCompactSize = 256;
        }

        // The bound is inclusive. Without the flag, capacity 256 still gives an ArraySet, while
        // 257 gives HashSet(257, 1.0).
        return capacity <= maxCompactSize ? new ArraySet(capacity) : new HashSet(capacity, loadFactor);
    }
}
