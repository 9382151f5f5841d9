/*
 * Envelope for delivery address validation whose Result may hold a street validation error. The
 * three query methods read that single error: any error, a hard error (one not marked soft), or an
 * error that carries a corrected street name. Constructed instances start with an empty
 * ValidationErrors, so all three return false until a street error is set.
 */
package de.zalnolor.incontrol.api.model.account;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import de.zalnolor.incontrol.api.model.ApiResponse;

import java.io.Serializable;

@Keep
public class DeliveryAddressValidationResponse extends ApiResponse {
	private static final long serialVersionUID = 1091400122223841629L;

	@SerializedName("Result")
	public ValidationErrors result;

	public DeliveryAddressValidationResponse(String apiCode, String statusMessage) {
		super(apiCode, statusMessage);
		this.result = new ValidationErrors();
	}

	/**
	 * True whenever a street error exists, soft or hard; a null result counts as no error.
	 */
	public boolean hasErrors() {
		return result != null && (result.streetValidationResult != null);
	}

	public boolean hasHardErrors() {
		// Example: a street error with isSoftError true makes hasErrors true but this false, while
		// the same error with isSoftError false makes both true.
		return result != null && (result.streetValidationResult != null && !result.streetValidationResult.isSoftError);
	}

	public boolean hasStreetSuggestion() {
		// Checks only that a corrected street name is present; it can be true for a soft or a hard
		// error.
		return result != null && (result.streetValidationResult != null && result.streetValidationResult.fixedStreetName != null);
	}

	@Keep
	public static class StreetValidationResult extends ValidationError {

		private static final long serialVersionUID = 7242598108486510767L;

		@SerializedName("KorrigierterWert")
		public String fixedStreetName;

		public StreetValidationResult(boolean isSoftError, String message, String fixedStreetName) {
			super(isSoftError, message);
			this.fixedStreetName = fixedStreetName;
		}
	}

	@Keep
	public class ValidationErrors implements Serializable {
		private static final long serialVersionUID = 7658278943446957767L;

		@SerializedName("Strasse")
		public StreetValidationResult streetValidationResult;

		public ValidationErrors() {
		}
	}
}
