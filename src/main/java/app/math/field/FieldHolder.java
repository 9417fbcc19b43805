/*
 * Holds a reference to the shared default modulus field.
 */
package app.math.field;

public final class FieldHolder {
    public final ModulusField gf;

    public FieldHolder() {
        gf = ModulusField.DEFAULT;
    }
}
