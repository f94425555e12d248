// Stand-in for Tink's TinkFipsUtil.AlgorithmFipsCompatibility (minified): a() = isCompatible. FIPS
// mode is off here, so every algorithm is usable.
package w4;

public enum c_2 {
    ALGORITHM_NOT_FIPS,
    ALGORITHM_REQUIRES_BORINGCRYPTO;

    public boolean a() {
        return true;
    }
}
