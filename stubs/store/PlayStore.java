// Stand-in for the app store's purchase records (Play Billing is not served): it answers unpaid.
// Only a test's own call to markPaidForTest records a purchase, for that application alone.
package store;

import android.content.Context;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class PlayStore {

    private static final Map<Context, Set<String>> purchases = new WeakHashMap<>();

    private PlayStore() {
    }

    public static synchronized boolean isPurchased(Context context, String productId) {
        Set<String> products = purchases.get(context.getApplicationContext());
        return products != null && products.contains(productId);
    }

    /** For tests only. */
    public static synchronized void markPaidForTest(Context context, String productId) {
        purchases.computeIfAbsent(context.getApplicationContext(), c -> new HashSet<>()).add(productId);
    }
}
