package app.di.component;

/**
 * Placeholder that a scoped field of the component holds until its object is first made, and the
 * reentrancy check done when that object is stored. Dagger's fastInit components use a class of
 * this name (dagger.internal.MemoizedSentinel, with DoubleCheck.reentrantCheck); dagger 2.40.5, the
 * runtime that fits hilt-android 2.40.5, ships neither in public form.
 */
public final class MemoizedSentinel {

    /**
     * Fails when making the object recursively asked for the same field and stored another object
     * there; otherwise returns the new object.
     */
    public static Object reentrantCheck(Object currentInstance, Object newInstance) {
        // Anything but the placeholder means the field was filled while this object was being
        // made, by a recursive request.
        boolean isReentrant = !(currentInstance instanceof MemoizedSentinel);
        // The same object stored twice is accepted.
        if (isReentrant && currentInstance != newInstance) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning "
                    + "different results: " + currentInstance + " & " + newInstance
                    + ". This is likely due to a circular dependency.");
        }
        return newInstance;
    }
}
