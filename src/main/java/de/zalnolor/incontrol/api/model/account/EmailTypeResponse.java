/*
 * Envelope for looking up an account type, adding a Result that holds the account type as a string
 * read from the JSON key AccountTyp.
 */
package de.zalnolor.incontrol.api.model.account;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import de.zalnolor.incontrol.api.model.ApiResponse;

import java.io.Serializable;

@Keep
public class EmailTypeResponse extends ApiResponse {

	private static final long serialVersionUID = 5100597726202958383L;

	@SerializedName("Result")
	public AccountTypeResult result;

	/**
	 * Leaves result null until deserialisation fills it.
	 */
	public EmailTypeResponse() {
	}

	@Keep
	public static class AccountTypeResult implements Serializable {

		private static final long serialVersionUID = 5056963720369406424L;

		@SerializedName("AccountTyp")
		public String accountType;
	}
}
