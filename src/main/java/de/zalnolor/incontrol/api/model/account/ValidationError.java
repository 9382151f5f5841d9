/*
 * Gson-mapped validation message from the account API, carrying an API code, a soft-or-hard flag
 * and display text.
 */
package de.zalnolor.incontrol.api.model.account;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class ValidationError implements Serializable {

    private static final long serialVersionUID = -5331219046808074185L;

    @SerializedName("ApiCode")
    public String apiCode;

    @SerializedName("IsSoftValidation")
    public boolean isSoftError;

    @SerializedName("Message")
    public String errorMessage;

    /**
     * Builds an error in code; apiCode is not set here and stays null.
     */
    public ValidationError(boolean isSoftError, String errorMessage) {
        this.isSoftError = isSoftError;
        this.errorMessage = errorMessage;
    }

}
