/*
 * Duration units that Gson accepts as German names or digit strings. Each unit carries an integer
 * code equal to its alternate, which fromInteger maps back.
 */
package de.zalnolor.incontrol.api.model.userdata;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public enum RemoteContractDurationUnit
{
    @SerializedName(value = "Tage", alternate = "0") DAYS(0),
    @SerializedName(value = "Wochen", alternate = "1") WEEKS(1),
    @SerializedName(value = "Monate", alternate = "2") MONTHS(2),
    @SerializedName(value = "Jahre", alternate = "3") YEARS(3);

    private final int value;

    RemoteContractDurationUnit(int value) {
        this.value = value;
    }

    /**
     * Null returns DAYS on the first loop pass. Otherwise the loop returns the unit whose code
     * equals x, so 2 gives MONTHS, and a code with no match, such as 7, throws
     * IllegalArgumentException.
     */
    public static RemoteContractDurationUnit fromInteger(Integer x) {
        for (final RemoteContractDurationUnit u : values()) {
            if (x != null && u.getValue() == x) {
                return u;
            } else if (x == null) {
                return DAYS;
            }
        }
        throw new IllegalArgumentException("Integer +" + x + " not passable to ContractDurationUnit");
    }

    public int getValue() {
        return value;
    }
}
