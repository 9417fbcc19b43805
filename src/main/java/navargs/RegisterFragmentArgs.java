/*
 * Navigation argument carrying the phone number to the register screen, compared and hashed by the
 * phone alone.
 */
package navargs;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterFragmentArgs {

    public final String phone;

    public RegisterFragmentArgs() {
        // With no argument the phone defaults to "unknown".
        this("unknown");
    }

    public RegisterFragmentArgs(String phone) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        this.phone = phone;
    }

    public String toString() {
        // For a phone "abc" this gives "RegisterFragmentArgs(phone=abc)".
        return "RegisterFragmentArgs(phone=" + this.phone + (')');
    }

    public int hashCode() {
        return this.phone.hashCode();
    }

    public boolean equals(Object other) {
        // The same instance is equal at once; otherwise only another args object with an equal
        // phone matches.
        if (this != other) {
            if (other instanceof RegisterFragmentArgs) {
                RegisterFragmentArgs args = (RegisterFragmentArgs) other;
                if (Intrinsics.areEqual(this.phone, args.phone)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

}
