package app.contracts2;

/**
 * The meter of a contract with its OBIS codes and digit layout, one set per register (Ht/Nt).
 */
public interface Meter {
    String getMeterNumber();

    String getObisHt();

    String getObisNt();

    Integer getDigitCountHt();

    Integer getDecimalCountHt();

    Integer getDigitCountNt();

    Integer getDecimalCountNt();
}
