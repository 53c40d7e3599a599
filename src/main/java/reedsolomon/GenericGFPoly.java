/*
 * Represents a polynomial over a GenericGF as a coefficient array ordered from the highest degree
 * down, normalized so that only the zero polynomial starts with 0. Add, multiply and divide refuse
 * operands from different fields, and they build results through the constructor, which strips
 * leading zeros. ReedSolomonEncoder uses multiply to build generators, and multiplyByMonomial with
 * divide to take the remainder that becomes the check symbols.
 */
package reedsolomon;

public final class GenericGFPoly {
    /**
     * Index 0 holds the highest-degree term; when no trimming happens, the caller's array is
     * stored as is and is not copied.
     */
    public final int[] coefficients;
    public final GenericGF field;

    /**
     * Trims leading zeros: [0, 0, 5, 1] becomes [5, 1], and an all-zero array such as [0, 0]
     * becomes [0]; an empty array throws.
     */
    public GenericGFPoly(GenericGF field, int[] coefficients) {
        if (coefficients.length != 0) {
            this.field = field;
            int length = coefficients.length;
            // Strip leading zero coefficients
            if (length > 1 && coefficients[0] == 0) {
                int firstNonZero = 1;
                while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                    firstNonZero++;
                }
                if (firstNonZero == length) {
                    this.coefficients = new int[]{0};
                    return;
                }
                int[] trimmed = new int[length - firstNonZero];
                this.coefficients = trimmed;
                System.arraycopy(coefficients, firstNonZero, trimmed, 0, trimmed.length);
                return;
            }
            this.coefficients = coefficients;
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Aligns the low-order ends of the two arrays. For example, [1, 2, 3] and [4, 5] give
     * lengthDiff 1 and the sum [1, 2^4, 3^5] = [1, 6, 6]. When one operand is zero, the other
     * operand object itself is returned.
     */
    public GenericGFPoly addOrSubtract(GenericGFPoly other) {
        if (this.field.equals(other.field)) {
            if (isZero()) {
                return other;
            }
            if (other.isZero()) {
                return this;
            }
            int[] larger = this.coefficients;
            int[] smaller = other.coefficients;
            if (larger.length <= smaller.length) {
                int[] temp = larger;
                larger = smaller;
                smaller = temp;
            }
            int[] sum = new int[larger.length];
            int lengthDiff = larger.length - smaller.length;
            // High-order terms that only the longer polynomial has are copied unchanged.
            System.arraycopy(larger, 0, sum, 0, lengthDiff);
            for (int i = lengthDiff; i < larger.length; i++) {
                sum[i] = GenericGF.addOrSubtract(smaller[i - lengthDiff], larger[i]);
            }
            return new GenericGFPoly(this.field, sum);
        }
        throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
    }

    /**
     * Polynomial long division that returns {quotient, remainder}; the local named zero
     * accumulates the quotient, starting from the field's zero.
     */
    public GenericGFPoly[] divide(GenericGFPoly other) {
        if (this.field.equals(other.field)) {
            if (!other.isZero()) {
                GenericGFPoly zero = this.field.getZero();
                GenericGFPoly remainder = this;
                // The divisor's leading coefficient is inverted once, before the loop.
                int inverse = this.field.inverse(other.getCoefficient(other.getDegree()));
                // Each pass cancels the remainder's leading term by subtracting the divisor scaled
                // by x^degree times leadingCoefficient/divisorLead; the loop stops when the
                // remainder's degree drops below the divisor's or the remainder becomes zero.
                while (remainder.getDegree() >= other.getDegree() && !remainder.isZero()) {
                    int degree = remainder.getDegree() - other.getDegree();
                    int multiply = this.field.multiply(remainder.getCoefficient(remainder.getDegree()), inverse);
                    GenericGFPoly multiplyByMonomial = other.multiplyByMonomial(degree, multiply);
                    zero = zero.addOrSubtract(this.field.buildMonomial(degree, multiply));
                    remainder = remainder.addOrSubtract(multiplyByMonomial);
                }
                return new GenericGFPoly[]{zero, remainder};
            }
            throw new IllegalArgumentException("Divide by 0");
        }
        throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
    }

    /**
     * Degree counts from the end of the array, so [5, 1] gives 1 for degree 0 and 5 for degree 1;
     * a degree outside 0..getDegree() indexes out of bounds.
     */
    public int getCoefficient(int degree) {
        int[] values = this.coefficients;
        return values[(values.length - 1) - degree];
    }

    public int[] getCoefficients() {
        return this.coefficients;
    }

    public int getDegree() {
        return this.coefficients.length - 1;
    }

    /**
     * Only valid because the constructor removes leading zeros, which leaves [0] as the sole
     * polynomial starting with 0.
     */
    public boolean isZero() {
        return this.coefficients[0] == 0;
    }

    /**
     * Schoolbook convolution: since both arrays are ordered highest degree first, term i times
     * term j lands at index i + j, and the result has length len1 + len2 - 1.
     */
    public GenericGFPoly multiply(GenericGFPoly other) {
        if (this.field.equals(other.field)) {
            if (isZero() || other.isZero()) {
                return this.field.getZero();
            }
            int[] thisCoefficients = this.coefficients;
            int length = thisCoefficients.length;
            int[] otherCoefficients = other.coefficients;
            int[] product = new int[(length + otherCoefficients.length) - 1];
            for (int i = 0; i < length; i++) {
                int coefficient = thisCoefficients[i];
                for (int j = 0; j < otherCoefficients.length; j++) {
                    int index = i + j;
                    product[index] = GenericGF.addOrSubtract(product[index], this.field.multiply(coefficient, otherCoefficients[j]));
                }
            }
            return new GenericGFPoly(this.field, product);
        }
        throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
    }

    /**
     * Scales each coefficient, then leaves degree trailing zeros, which raises every power; for
     * example, [3, 1] with degree 2 and coefficient 1 gives [3, 1, 0, 0].
     */
    public GenericGFPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree >= 0) {
            if (coefficient == 0) {
                return this.field.getZero();
            }
            int[] source = this.coefficients;
            int length = source.length;
            int[] product = new int[degree + length];
            for (int i = 0; i < length; i++) {
                product[i] = this.field.multiply(source[i], coefficient);
            }
            return new GenericGFPoly(this.field, product);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public String toString() {
        // Coefficients are printed as powers of a using field.log, and a coefficient of 1 is
        // omitted except on the constant term.
        StringBuilder sb = new StringBuilder(getDegree() * 8);
        int degree = getDegree();
        while (degree >= 0) {
            int coefficient = getCoefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    sb.append(" - ");
                    coefficient = -coefficient;
                } else if (sb.length() > 0) {
                    sb.append(" + ");
                }
                if (degree == 0 || coefficient != 1) {
                    int log = this.field.log(coefficient);
                    if (log == 0) {
                        sb.append('1');
                    } else if (log == 1) {
                        sb.append('a');
                    } else {
                        sb.append("a^");
                        sb.append(log);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        sb.append('x');
                    } else {
                        sb.append("x^");
                        sb.append(degree);
                    }
                }
            }
            degree--;
        }
        return sb.toString();
    }
}
