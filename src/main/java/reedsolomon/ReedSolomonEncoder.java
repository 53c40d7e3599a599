/*
 * Adds Reed-Solomon check symbols to an int array in place. encode treats the leading entries as
 * message coefficients, multiplies that polynomial by x^ecBytes, divides it by a generator of
 * degree ecBytes, and writes the remainder into the trailing ecBytes slots. Generators are built
 * incrementally and cached per encoder, so later requests for lower degrees reuse earlier work.
 */
package reedsolomon;

import java.util.ArrayList;
import java.util.List;

public final class ReedSolomonEncoder {
    /**
     * Entry d holds the generator of degree d; entry 0 is the constant 1.
     */
    public final List cachedGenerators;
    public final GenericGF field;

    public ReedSolomonEncoder(GenericGF field) {
        this.field = field;
        ArrayList generators = new ArrayList();
        this.cachedGenerators = generators;
        generators.add(new GenericGFPoly(field, new int[]{1}));
    }

    /**
     * Extends the cache one degree at a time: generator(d) = generator(d-1) times (x +
     * a^(d-1+generatorBase)). With generatorBase 0, degree 1 is x + 1, and degree 2 is (x + 1)(x +
     * a).
     */
    public final GenericGFPoly buildGenerator(int degree) {
        if (degree >= this.cachedGenerators.size()) {
            List generators = this.cachedGenerators;
            GenericGFPoly lastGenerator = (GenericGFPoly) generators.get(generators.size() - 1);
            for (int size = this.cachedGenerators.size(); size <= degree; size++) {
                GenericGF gf = this.field;
                lastGenerator = lastGenerator.multiply(new GenericGFPoly(gf, new int[]{1, gf.exp(size - 1 + gf.getGeneratorBase())}));
                this.cachedGenerators.add(lastGenerator);
            }
        }
        return (GenericGFPoly) this.cachedGenerators.get(degree);
    }

    /**
     * The first length - ecBytes entries are read as data, and the last ecBytes entries are
     * overwritten; zero ecBytes or no data entries throws.
     */
    public void encode(int[] toEncode, int ecBytes) {
        if (ecBytes != 0) {
            int dataBytes = toEncode.length - ecBytes;
            if (dataBytes > 0) {
                GenericGFPoly generator = buildGenerator(ecBytes);
                int[] infoCoefficients = new int[dataBytes];
                System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes);
                // Multiplying by x^ecBytes makes room for the check symbols, and element [1] of
                // divide's result is the remainder.
                int[] coefficients = new GenericGFPoly(this.field, infoCoefficients).multiplyByMonomial(ecBytes, 1).divide(generator)[1].getCoefficients();
                // Pad the error correction part with leading zeros
                int numZeroCoefficients = ecBytes - coefficients.length;
                for (int i = 0; i < numZeroCoefficients; i++) {
                    toEncode[dataBytes + i] = 0;
                }
                System.arraycopy(coefficients, 0, toEncode, dataBytes + numZeroCoefficients, coefficients.length);
                return;
            }
            throw new IllegalArgumentException("No data bytes provided");
        }
        throw new IllegalArgumentException("No error correction bytes");
    }
}
