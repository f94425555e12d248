// Stand-in for Tink's Validators (minified): a(size) = validateAesKeySize (16 or 32 bytes).
package f5;

import java.security.InvalidAlgorithmParameterException;

public final class r_2 {
    private r_2() {
    }

    public static void a(int sizeInBytes) throws InvalidAlgorithmParameterException {
        if (sizeInBytes != 16 && sizeInBytes != 32) {
            throw new InvalidAlgorithmParameterException(String.format(
                    "invalid key size %d; only 128-bit and 256-bit AES keys are supported", sizeInBytes * 8));
        }
    }
}
