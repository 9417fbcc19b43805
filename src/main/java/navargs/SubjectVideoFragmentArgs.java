/*
 * Turns the guid argument into a typed object and back; fromBundle reads and toBundle writes the
 * same "guid" key, so the value survives a round trip unchanged.
 */
package navargs;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Arguments of the subject video destination (Safe-Args style): the guid, "unknown" when the bundle has none.
 */
public final class SubjectVideoFragmentArgs implements NavArgs {
    public final String guid;

    public SubjectVideoFragmentArgs(String guid) {
        if (guid == null) {
            throw new IllegalArgumentException("Argument \"guid\" is marked as non-null but was passed a null value.");
        }
        this.guid = guid;
    }

    public static SubjectVideoFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(SubjectVideoFragmentArgs.class.getClassLoader());
        // A key that is present with a null value returns null here, and the constructor then
        // throws IllegalArgumentException rather than using "unknown".
        String guid = bundle.containsKey("guid") ? bundle.getString("guid") : "unknown";
        return new SubjectVideoFragmentArgs(guid);
    }

    public Bundle toBundle() {
        Bundle result = new Bundle();
        result.putString("guid", guid);
        return result;
    }
}
