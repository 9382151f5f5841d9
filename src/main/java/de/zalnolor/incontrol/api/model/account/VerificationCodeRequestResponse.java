/*
 * Gson-mapped reply to a verification code request that holds one integer channel value; equality
 * and hash depend on that value alone.
 */
package de.zalnolor.incontrol.api.model.account;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

@Keep
public class VerificationCodeRequestResponse implements Serializable {
    private static final long serialVersionUID = 3461573118187445386L;

    /**
     * Primitive int, so a reply without the "VersandErfolgtUeber" key leaves it at 0 rather than
     * null.
     */
    @SerializedName("VersandErfolgtUeber")
    public int channelForRequest;

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VerificationCodeRequestResponse)) {
            return false;
        }
        VerificationCodeRequestResponse that = (VerificationCodeRequestResponse) o;
        if (this.channelForRequest == that.channelForRequest) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Boxing lets Objects.hash take the int; the result is 31 plus the channel value, so
        // channel 2 hashes to 33.
        return Objects.hash(Integer.valueOf(this.channelForRequest));
    }
}
