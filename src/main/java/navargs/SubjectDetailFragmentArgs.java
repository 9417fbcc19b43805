/*
 * Moves the guid argument between a Bundle and this typed holder; reading and writing share the
 * "guid" key, so toBundle followed by fromBundle gives back the same guid.
 */
package navargs;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Arguments of the subject detail destination (Safe-Args style): the guid, "unknown" when the bundle has none.
 */
public final class SubjectDetailFragmentArgs implements NavArgs {
    public final String guid;

    public SubjectDetailFragmentArgs(String guid) {
        if (guid == null) {
            throw new IllegalArgumentException("Argument \"guid\" is marked as non-null but was passed a null value.");
        }
        this.guid = guid;
    }

    public static SubjectDetailFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(SubjectDetailFragmentArgs.class.getClassLoader());
        // A "guid" key mapped to null passes the containsKey check, so null reaches the
        // constructor and raises IllegalArgumentException.
        String guid = bundle.containsKey("guid") ? bundle.getString("guid") : "unknown";
        return new SubjectDetailFragmentArgs(guid);
    }

    public Bundle toBundle() {
        Bundle result = new Bundle();
        result.putString("guid", guid);
        return result;
    }
}
