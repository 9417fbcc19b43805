package app.login.ui;

import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation arguments holding a phone number. Equality and hash depend on phone alone.
 */
public final class CodeArgs {

    public final String phone;

    /**
     * The no-arg form uses the literal "unknown".
     */
    public CodeArgs() {
        this("unknown");
    }

    public CodeArgs(String phone) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        this.phone = phone;
    }

    public String toString() {
        return "CodeFragmentArgs(phone=" + this.phone + (')');
    }

    public int hashCode() {
        return this.phone.hashCode();
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CodeArgs) {
                CodeArgs args = (CodeArgs) other;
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
