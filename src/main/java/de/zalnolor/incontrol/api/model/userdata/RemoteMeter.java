/*
 * Serializable meter description holding the meter number and, for each of two registers labelled
 * Ht and Nt, an OBIS code and two Integer counts. It has no setters, so values come from the
 * constructor or from deserialization.
 */
package de.zalnolor.incontrol.api.model.userdata;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class RemoteMeter implements Serializable
{
    private static final long serialVersionUID = 4335685522343811866L;

    @SerializedName("Zaehlernummer")
    private String meterNumber;

    @SerializedName("ObisKennzifferHt")
    private String obisHt;

    @SerializedName("ObisKennzifferNt")
    private String obisNt;

    /**
     * The four counts are boxed Integer, so deserialized data without these keys leaves them null.
     * The constructor takes primitive ints, so constructed instances always hold values. Callers
     * must still null-check the getters before unboxing.
     */
    @SerializedName("VorkommastellenHt")
    private Integer digitCountHt;

    @SerializedName("NachkommastellenHt")
    private Integer decimalCountHt;

    @SerializedName("VorkommastellenNt")
    private Integer digitCountNt;

    @SerializedName("NachkommastellenNt")
    private Integer decimalCountNt;

    /**
     * The count arguments run digit then decimal for Ht, followed by the same pair for Nt. All
     * four are ints, so a swap compiles silently.
     */
    public RemoteMeter(String meterNumber, String obisHt, String obisNt, int digitCountHt, int decimalCountHt, int digitCountNt, int decimalCountNt) {
        this.meterNumber = meterNumber;
        this.obisHt = obisHt;
        this.obisNt = obisNt;
        this.digitCountHt = digitCountHt;
        this.decimalCountHt = decimalCountHt;
        this.digitCountNt = digitCountNt;
        this.decimalCountNt = decimalCountNt;
    }

    public Integer getDecimalCountHt() {
        return decimalCountHt;
    }

    public Integer getDecimalCountNt() {
        return decimalCountNt;
    }

    public Integer getDigitCountHt() {
        return digitCountHt;
    }

    public Integer getDigitCountNt() {
        return digitCountNt;
    }

    public String getMeterNumber() {
        return meterNumber;
    }

    public String getObisHt() {
        return obisHt;
    }

    public String getObisNt() {
        return obisNt;
    }
}
