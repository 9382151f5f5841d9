/*
 * Result payload of a password reset, carrying the account type as an integer read from
 * AccountTyp.
 */
package de.zalnolor.incontrol.api.model.account;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class ResetPasswordResult implements Serializable {

	private static final long serialVersionUID = 2737036285959965352L;

	/**
	 * EmailTypeResponse reads the same AccountTyp key as a string, not an int.
	 */
	@SerializedName("AccountTyp")
	public int accountType;
}
