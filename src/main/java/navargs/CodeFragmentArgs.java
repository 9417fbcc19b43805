/*
 * Holds the code screen's phone argument, with equality, hash code and text form all based on
 * phone alone.
 */
package navargs;

import kotlin.jvm.internal.Intrinsics;

public final class CodeFragmentArgs {

    public final String phone;

    /**
     * Without a phone the placeholder "unknown" is used, so phone is never null.
     */
    public CodeFragmentArgs() {
        this("unknown");
    }

    public CodeFragmentArgs(String phone) {
        Intrinsics.checkNotNullParameter(phone,"phone");
        this.phone = phone;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) return true;
        if(! (obj instanceof CodeFragmentArgs)) return false;
        CodeFragmentArgs phoneFragmentArgs = (CodeFragmentArgs) obj;
        if(! Intrinsics.areEqual(this.phone,phoneFragmentArgs.phone)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.phone.hashCode();
    }

    @Override
    public String toString() {
        // E.g. phone "123" gives "CodeFragmentArgs(phone=123)".
        return (( (new StringBuilder()).append("CodeFragmentArgs(phone=") ).append(this.phone) ).append(')').toString();
    }
}
