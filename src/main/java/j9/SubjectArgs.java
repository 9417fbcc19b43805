package j9;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Arguments of the subject detail destination (Safe-Args style): the guid, "unknown" when the bundle has none.
 */
public final class SubjectArgs implements NavArgs {
    public final String guid;

    public SubjectArgs(String guid) {
        if (guid == null) {
            throw new IllegalArgumentException("Argument \"guid\" is marked as non-null but was passed a null value.");
        }
        this.guid = guid;
    }

    public static SubjectArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(SubjectArgs.class.getClassLoader());
        String guid = bundle.containsKey("guid") ? bundle.getString("guid") : "unknown";
        return new SubjectArgs(guid);
    }

    public Bundle toBundle() {
        Bundle result = new Bundle();
        result.putString("guid", guid);
        return result;
    }
}
