package app.dorbelia;

/**
 * Encapsulates a callback for two string parameters
 */
public interface StringPairListener {
    /**
     * Trigger a callback for two string parameters
     *
     * @param first  Arbitrary string value
     * @param second Arbitrary string value
     */
    void onPair(String first, String second);
}
