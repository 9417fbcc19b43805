/*
 * Registers a back-press handler on the fragment's activity, tied to the fragment; the handler
 * either finishes the activity or runs an optional block.
 */
package app.image;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class BackPressedHelper {

    public static final void addCallback(final Fragment fragment, final boolean finishActivity, final Function0<Unit> block) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // Passing the fragment as lifecycle owner keeps the callback active only while the
        // fragment is started and removes it when the fragment is destroyed.
        fragment.requireActivity().getOnBackPressedDispatcher().addCallback(fragment, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // The callback is created enabled, so it consumes every back press: with
                // finishActivity true the block is ignored, and with it false and no block nothing
                // happens.
                if (finishActivity) {
                    fragment.requireActivity().finish();
                } else {
                    Function0<Unit> callback = block;
                    if (callback != null) {
                        callback.invoke();
                    }
                }
            }
        });
    }

    // Bit 0 of the mask selects the default (true) for finishActivity, bit 1 the default (no)
    // block.
    public static void addCallbackWithDefaults$default(Fragment fragment, boolean finishActivity, Function0 block, int mask) {
        addCallback(fragment, (mask & 1) != 0 || finishActivity, (mask & 2) != 0 ? null : block);
    }
}
