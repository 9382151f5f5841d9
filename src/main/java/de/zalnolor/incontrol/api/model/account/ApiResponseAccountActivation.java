/*
 * Envelope for the account activation call, adding an AccountActivationResult under the JSON key
 * Result; the result stays null when the key is missing.
 */
package de.zalnolor.incontrol.api.model.account;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import de.zalnolor.incontrol.api.model.ApiResponse;

@Keep
public class ApiResponseAccountActivation extends ApiResponse {

	private static final long serialVersionUID = -5222273877602189131L;

	@SerializedName("Result")
	public AccountActivationResult result;

}
