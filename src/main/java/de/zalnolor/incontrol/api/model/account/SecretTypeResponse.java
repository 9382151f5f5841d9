/*
 * Gson-mapped account response naming which kind of secret applies, plus a registration code. The
 * enum constants are bound to the JSON strings "0", "1" and "2" through their SerializedName
 * annotations, and equality covers both fields.
 */
package de.zalnolor.incontrol.api.model.account;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

@Keep
public class SecretTypeResponse implements Serializable {

    private static final long serialVersionUID = 2109842605703851262L;

    @SerializedName("SecretType")
    public SecretType secretType;

    @SerializedName("Registrierungsnummer")
    public String registrationCode;

    @Keep
    public enum SecretType {
        @SerializedName("0")
        IBAN,
        @SerializedName("1")
        BIRTHDAY,
        @SerializedName("2")
        ZIP
    }

    /**
     * Gson calls this no-arg constructor before it fills fields, so a response without a
     * "SecretType" key keeps IBAN instead of null.
     */
    public SecretTypeResponse() {
        this.secretType = SecretType.IBAN;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SecretTypeResponse)) {
            return false;
        }
        SecretTypeResponse that = (SecretTypeResponse) o;
        // Enum constants are singletons, so == is enough for secretType, while two null codes
        // still match through Objects.equals.
        if (this.secretType == that.secretType && Objects.equals(this.registrationCode, that.registrationCode)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Objects.hash(this.secretType, this.registrationCode);
    }
}
