/*
 * Envelope for the password reset call, adding a ResetPasswordResult under the JSON key Result;
 * the no-argument constructor leaves apiCode at its inherited default.
 */
package de.zalnolor.incontrol.api.model.account;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import de.zalnolor.incontrol.api.model.ApiResponse;

@Keep
public class ApiResponseResetPassword extends ApiResponse {
	private static final long serialVersionUID = -5049952661061367095L;

	@SerializedName("Result")
	public ResetPasswordResult result;

	public ApiResponseResetPassword() {
	}

}
