/*
 * Decides whether the full question bank is unlocked by asking PlayStore about one fixed product
 * id. Every call asks again, and nothing is cached here.
 */
package access;

import android.content.Context;

import store.PlayStore;

/**
 * The purchase check for the chapters past the third: they open only once the full question bank
 * has been bought in the store.
 */
public class AccessChecker {

    public static final String FULL_ACCESS_PRODUCT = "clinical_medicine_full_access";

    public static boolean hasAccess(Context context) {
        return PlayStore.isPurchased(context, FULL_ACCESS_PRODUCT);
    }
}
