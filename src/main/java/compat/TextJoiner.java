/*
 * Two string joins: one through a StringBuilder presized to the given capacity, the other putting
 * the fragment's string form between prefix and suffix; a null part appears as "null".
 */
package compat;

import androidx.fragment.app.Fragment;

public final class TextJoiner {
    public static String concatWithCapacity(int capacity, String one, String two, String three) {
        return new StringBuilder(capacity).append(one).append(two).append(three).toString();
    }
    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }
}
