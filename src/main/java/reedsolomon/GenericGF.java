/*
 * Implements arithmetic in a binary finite field of size elements. The constructor builds power
 * and logarithm tables from primitivePoly, after which multiply, inverse, exp and log are table
 * lookups and addition is XOR. The static fields are ready-made instances, and two of them are
 * aliases of others. GenericGFPoly takes a field for all of its coefficient arithmetic, and each
 * field holds its own zero and one polynomials, which are created only after the tables are
 * filled.
 */
package reedsolomon;

public final class GenericGF {
    public static final GenericGF AZTEC_DATA_10;
    public static final GenericGF AZTEC_DATA_12;
    public static final GenericGF AZTEC_DATA_6;
    public static final GenericGF AZTEC_DATA_8;
    public static final GenericGF AZTEC_PARAM;
    public static final GenericGF DATA_MATRIX_FIELD_256;
    public static final GenericGF MAXICODE_FIELD_64;
    public static final GenericGF QR_CODE_FIELD_256;
    /**
     * Exponent offset of the first generator root; ReedSolomonEncoder.buildGenerator adds it to
     * each root index.
     */
    public final int generatorBase;
    public final int primitivePoly;
    public final int size;
    public final int[] expTable;
    public final int[] logTable;
    public final GenericGFPoly one;
    public final GenericGFPoly zero;

    static {
        AZTEC_DATA_12 = new GenericGF(4201, 4096, 1);
        AZTEC_DATA_10 = new GenericGF(1033, 1024, 1);
        AZTEC_DATA_6 = new GenericGF(67, 64, 1);
        AZTEC_PARAM = new GenericGF(19, 16, 1);
        QR_CODE_FIELD_256 = new GenericGF(285, 256, 0);
        DATA_MATRIX_FIELD_256 = new GenericGF(301, 256, 1);
        // Aliases share one instance, so the two names compare equal under equals.
        AZTEC_DATA_8 = DATA_MATRIX_FIELD_256;
        MAXICODE_FIELD_64 = AZTEC_DATA_6;
    }

    public GenericGF(int primitivePoly, int size, int generatorBase) {
        this.primitivePoly = primitivePoly;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        // Build the exponent and logarithm tables of the field
        int x = 1;
        for (int i = 0; i < size; i++) {
            this.expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                x = (x ^ primitivePoly) & (size - 1);
            }
        }
        // Stopping at size - 2 keeps every logarithm in 0..size-2, which matches the size - 1
        // modulus in multiply and inverse; logTable[0] is never set.
        for (int i = 0; i < size - 1; i++) {
            this.logTable[this.expTable[i]] = i;
        }
        // Both polynomials take this field, so they are built only after the tables exist.
        this.zero = new GenericGFPoly(this, new int[]{0});
        this.one = new GenericGFPoly(this, new int[]{1});
    }

    /**
     * In a binary field, addition and subtraction are the same XOR; for example, 5 and 3 give 6.
     */
    public static int addOrSubtract(int a, int b) {
        return a ^ b;
    }

    /**
     * Coefficients run from the highest degree down, so degree 2 with coefficient 7 gives [7, 0,
     * 0]; a zero coefficient returns the shared zero polynomial.
     */
    public GenericGFPoly buildMonomial(int degree, int coefficient) {
        if (degree >= 0) {
            if (coefficient == 0) {
                return this.zero;
            }
            int[] coefficients = new int[degree + 1];
            coefficients[0] = coefficient;
            return new GenericGFPoly(this, coefficients);
        }
        throw new IllegalArgumentException();
    }

    public int exp(int a) {
        return this.expTable[a];
    }

    public int getGeneratorBase() {
        return this.generatorBase;
    }

    public GenericGFPoly getZero() {
        return this.zero;
    }

    /**
     * Uses a^(size-1-log a), so the logarithms of a and its inverse add up to size - 1; zero has
     * no inverse and throws.
     */
    public int inverse(int a) {
        if (a != 0) {
            int[] expValues = this.expTable;
            int[] logValues = this.logTable;
            return expValues[(this.size - logValues[a]) - 1];
        }
        throw new ArithmeticException();
    }

    public int log(int a) {
        if (a != 0) {
            return this.logTable[a];
        }
        throw new IllegalArgumentException();
    }

    /**
     * Adds the logarithms modulo size - 1; with primitivePoly 19, log 2 is 1, so 2 times 2 gives
     * expTable[2], which is 4.
     */
    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        int[] expValues = this.expTable;
        int[] logValues = this.logTable;
        return expValues[(logValues[a] + logValues[b]) % (this.size - 1)];
    }

    @Override
    public String toString() {
        return "GF(0x" + Integer.toHexString(this.primitivePoly) + ',' + this.size + ')';
    }
}
