/*
 * Envelope for validating the previous supplier's data, where the only checked field is the meter
 * number (Zaehlernummer). hasErrors reports any meter number error, and hasHardErrors reports only
 * errors not marked soft; both return false for a freshly constructed instance.
 */
package de.zalnolor.incontrol.api.model.account;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import de.zalnolor.incontrol.api.model.ApiResponse;

import java.io.Serializable;

@Keep
public class PreviousProviderValidationResponse extends ApiResponse {
	private static final long serialVersionUID = -5167114069961339520L;

	@SerializedName("Result")
	public ValidationErrors result;

	public PreviousProviderValidationResponse(String apiCode, String statusMessage) {
		super(apiCode, statusMessage);
		this.result = new ValidationErrors();
	}

	public boolean hasErrors() {
		return result != null && (result.meterNumberValidationError != null);
	}

	public boolean hasHardErrors() {
		// Example: a meter number error with isSoftError true makes hasErrors true but this false.
		return result != null && ((result.meterNumberValidationError != null && !result.meterNumberValidationError.isSoftError));
	}

	@Keep
	public class ValidationErrors implements Serializable {
		private static final long serialVersionUID = -1388221191327527670L;

		@SerializedName("Zaehlernummer")
		public ValidationError meterNumberValidationError;

		public ValidationErrors() {
		}
	}
}
