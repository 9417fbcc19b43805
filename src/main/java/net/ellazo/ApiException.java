/*
 * IOException that carries a numeric status code next to its message, so the interceptor can
 * report API failures through the normal OkHttp error path. Equality and hashing use both code and
 * message, and toString prints them in the form ApiException(code=…, msg=…).
 */
package net.ellazo;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class ApiException extends IOException {
    public final int code;
    public final String message;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiException)) {
            return false;
        }
       if(code != ((ApiException) other).code)
           return false;
       if(!Intrinsics.areEqual(message,((ApiException) other).message))
           return false;
        return true;
    }

    public int hashCode() {
        return code * 31 + message.hashCode();
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ApiException(code=");
        stringBuilder.append(code);
        stringBuilder.append(", msg=");
        stringBuilder.append(message);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    public ApiException(int code, String message) {
        // The message also goes to the superclass, so getMessage() returns the same string as the
        // message field.
        super(message);
        this.code = code;
        this.message = message;
    }
}
