/*
 * Result payload of an account activation, holding the user name read from the JSON field
 * Benutzername.
 */
package de.zalnolor.incontrol.api.model.account;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class AccountActivationResult implements Serializable {
	private static final long serialVersionUID = -288744111401805808L;

	@SerializedName("Benutzername")
	public String userName;

}
