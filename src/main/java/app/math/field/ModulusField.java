/*
 * Arithmetic on integers modulo a prime, using exponent and log tables built from a generator,
 * with constants for the zero and one polynomials in ModulusPoly. DEFAULT uses the PDF417 codeword
 * count as modulus and generator 3, and the add, subtract, inverse and multiply helpers reduce
 * modulo that same codeword count.
 */
package app.math.field;

import com.google.zxing.pdf417.PDF417Common;

public final class ModulusField {
    public final int[] expTable;
    public final int[] logTable;
    public final ModulusPoly zero;
    public final ModulusPoly one;

    public static final ModulusField DEFAULT = new ModulusField(PDF417Common.NUMBER_OF_CODEWORDS, 3);

    public ModulusField(int modulus, int generator) {
        expTable = new int[modulus];
        logTable = new int[modulus];

        int x = 1;
        // expTable[i] holds generator^i mod modulus; with modulus 7 and generator 3 it becomes
        // 1,3,2,6,4,5,1, the last entry wrapping back to 1.
        for (int i = 0; i < modulus; i++) {
            expTable[i] = x;
            x = (x * generator) % modulus;
        }

        // Stopping before the last entry keeps logTable[1] at 0 instead of the wrapped index; in
        // the 7 example logTable[3]=1 and logTable[6]=3.
        for (int i = 0; i < modulus - 1; i++) {
            logTable[expTable[i]] = i;
        }

        zero = new ModulusPoly(this, new int[]{0});
        one = new ModulusPoly(this, new int[]{1});
    }

    public ModulusPoly buildMonomial(int degree, int coefficient) {
        if (degree < 0)
            throw new IllegalArgumentException();
        if (coefficient == 0)
            return zero;

        int[] coefficients = new int[degree + 1];
        // Coefficients run highest degree first, so index 0 is the x^degree term and the rest stay
        // zero.
        coefficients[0] = coefficient;
        return new ModulusPoly(this, coefficients);
    }

    public int add(int a, int b) {
        return (a + b) % PDF417Common.NUMBER_OF_CODEWORDS;
    }

    public int subtract(int a, int b) {
        return (a + PDF417Common.NUMBER_OF_CODEWORDS - b) % PDF417Common.NUMBER_OF_CODEWORDS;
    }

    public int inverse(int a) {
        if (a == 0)
            throw new ArithmeticException();
        // Returns generator^(N-1-log a), so a times the result is generator^(N-1).
        return expTable[PDF417Common.NUMBER_OF_CODEWORDS - logTable[a] - 1];
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0)
            return 0;
        // Adds logs mod N-1 since powers repeat with that period.
        return expTable[(logTable[a] + logTable[b]) % (PDF417Common.NUMBER_OF_CODEWORDS - 1)];
    }
}
