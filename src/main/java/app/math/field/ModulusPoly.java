/*
 * Polynomials over a ModulusField, stored as coefficient arrays from highest degree down to the
 * constant term. The constructor strips leading zeros so that the zero polynomial is exactly {0};
 * isZero, getDegree and the early exits in add, multiply and scale all rely on that form.
 * Addition, subtraction, scaling, multiplication and evaluation combine coefficients through the
 * field's add and multiply, and each result is a new instance unless an operand is returned
 * unchanged.
 */
package app.math.field;

public final class ModulusPoly {
    public final ModulusField field;
    public final int[] coefficients;

    public ModulusPoly(ModulusField field, int[] coefficients) {
        if (coefficients.length == 0)
            throw new IllegalArgumentException();

        this.field = field;
        int coefficientsLength = coefficients.length;
        // For example {0,0,5,1} becomes {5,1} and {0,0} becomes {0}; an array that does not start
        // with 0 is kept without a copy, so later changes to it show through.
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            // Leading term must be non-zero for anything except the constant polynomial "0"
            int firstNonZero = 1;
            while (firstNonZero < coefficientsLength &&
                    coefficients[firstNonZero] == 0)
                firstNonZero++;
            if (firstNonZero == coefficientsLength)
                this.coefficients = new int[]{0};
            else {
                this.coefficients = new int[coefficientsLength - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
        } else
            this.coefficients = coefficients;
    }

    /// degree
    public int getDegree() {
        return coefficients.length - 1;
    }

    /// coefficients[0] x^n + coefficients[1] x^n-1 + ... coefficients[n-1] x + coefficients[n]
    public int getCoefficient(int degree) {
        // With coefficients {5,1}, degree 0 reads index 1 and gives 1, degree 1 reads index 0 and
        // gives 5.
        return coefficients[coefficients.length - 1 - degree];
    }
    public boolean isZero() {
        // Only a zero leading coefficient is checked, which is enough because the constructor
        // leaves 0 in front only for the zero polynomial.
        return coefficients[0] == 0;
    }

    public ModulusPoly negate(){
        int size = coefficients.length;
        int[] negative = new int[size];
        for (int i = 0; i < size; i++)
            negative[i] = field.subtract(0, coefficients[i]);
        return new ModulusPoly(field, negative);
    }

    public ModulusPoly subtract(ModulusPoly other) {
        if (!field.equals(other.field))
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        // Subtraction is done as adding the negation; subtracting zero returns this same instance.
        if (other.isZero())
            return this;
        return add(other.negate());
    }

    /**
     * a(x) + b(x)
     */
    public ModulusPoly add(ModulusPoly other) {
        if (!field.equals(other.field))
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        // A zero operand returns the other instance itself rather than a copy.
        if (isZero())
            return other;
        if (other.isZero())
            return this;

        int[] smallerCoefficients = coefficients;
        int[] largerCoefficients = other.coefficients;

        if (smallerCoefficients.length > largerCoefficients.length) {
            int[] tmp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = tmp;
        }

        int[] sumDiff = new int[largerCoefficients.length];
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;

        // The high-order terms that only the longer polynomial has are copied unchanged; the loop
        // then adds the overlapping low-order terms. For {2,3,4} + {1,1}, lengthDiff is 1 and the
        // sum is {2,4,5}.
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);

        for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            sumDiff[i] = field.add(smallerCoefficients[i - lengthDiff], largerCoefficients[i]);
        }

        return new ModulusPoly(field, sumDiff);
    }

    public ModulusPoly multiply(ModulusPoly other) {
        if (!field.equals(other.field))
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        if (isZero() || other.isZero())
            return field.zero;

        int[] aCoefficients = coefficients;
        int aLength = aCoefficients.length;
        int[] bCoefficients = other.coefficients;
        int bLength = bCoefficients.length;
        // Degrees add, so lengths m and n give m+n-1 coefficients, and term i times term j goes to
        // slot i+j, summed in the field.
        int[] product = new int[aLength + bLength - 1];
        for (int i = 0; i < aLength; i++) {
            int aCoeff = aCoefficients[i];
            for (int j = 0; j < bLength; j++) {
                product[i + j] = field.add(product[i + j],
                        field.multiply(aCoeff, bCoefficients[j]));
            }
        }
        return new ModulusPoly(field, product);
    }

    public ModulusPoly scale(int scalar) {
        // Scaling by 1 returns this instance; by 0 the shared zero.
        if (scalar == 0)
            return field.zero;
        if (scalar == 1)
            return this;
        int size = coefficients.length;
        int[] product = new int[size];
        for (int i = 0; i < size; i++)
            product[i] = field.multiply(coefficients[i], scalar);
        return new ModulusPoly(field, product);
    }

    public int evaluate(int a) {
        // Evaluate c_n x^n + c_n-1 x^n-1 + ... + c_0
        if (a == 0)
            return getCoefficient(0);
        int size = coefficients.length;
        if (a == 1) {
            // Just the sum of the coefficients
            int sum = 0;
            for (int coefficient: coefficients)
                sum = field.add(sum, coefficient);
            return sum;
        }
        // Horner's rule from the leading coefficient: {2,3,4} at 2 gives 2, then 2*2+3=7, then
        // 7*2+4=18, before any reduction by the modulus.
        int result = coefficients[0];
        for (int i = 1; i < size; i++)
            result = field.add(field.multiply(a, result), coefficients[i]);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(getDegree() * 8);
        // Terms are printed from highest degree, skipping zeros and leaving out a coefficient of 1
        // except on the constant: {1,0,5} gives "x^2 + 5".
        for (int degree = getDegree(); degree >= 0; degree--) {
            int coefficient = getCoefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    result.append(" - ");
                    coefficient = -coefficient;
                } else {
                    if (result.length() > 0)
                        result.append(" + ");
                }
                if (degree == 0 || coefficient != 1) {
                    result.append(coefficient);
                }
                if (degree != 0) {
                    if (degree == 1)
                        result.append('x');
                    else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }

}
