/*
 * Envelope for personal data validation. Its Result may hold an error for each of six fields:
 * salutation, first name, last name, birthday, phone number and email. hasErrors reports whether
 * any of these errors is present. hasHardErrors reports whether any present error is not marked
 * soft, so soft-only results can be told apart from blocking ones. Both constructors start with an
 * empty error set.
 */
package de.zalnolor.incontrol.api.model.account;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import de.zalnolor.incontrol.api.model.ApiResponse;

import java.io.Serializable;

@Keep
public class PersonalDataValidationResponse extends ApiResponse {
	private static final long serialVersionUID = -1840191998610328996L;

	@SerializedName("Result")
	public ValidationErrors result;

	public PersonalDataValidationResponse() {
		this.result = new ValidationErrors();
	}

	public PersonalDataValidationResponse(String apiCode, String statusMessage) {
		super(apiCode, statusMessage);
		this.result = new ValidationErrors();
	}

	public boolean hasErrors() {
		// Returns true as soon as any of the six errors is non-null; a null result or an error set
		// with all six null yields false.
		return result != null && (result.salutationValidationResult != null
				|| result.firstNameValidationResult != null
				|| result.lastNameValidationResult != null
				|| result.birthdayValidationResult != null
				|| result.emailValidationResult != null
				|| result.phoneNumberValidationResult != null);
	}

	public boolean hasHardErrors() {
		// Each field counts only when its error exists and isSoftError is false. Example: a soft
		// birthday error alone gives hasErrors true and this false; adding a hard email error
		// turns this true.
		return result != null && ((result.salutationValidationResult != null && !result.salutationValidationResult.isSoftError)
				|| (result.firstNameValidationResult != null && !result.firstNameValidationResult.isSoftError)
				|| (result.lastNameValidationResult != null && !result.lastNameValidationResult.isSoftError)
				|| (result.birthdayValidationResult != null && !result.birthdayValidationResult.isSoftError)
				|| (result.emailValidationResult != null && !result.emailValidationResult.isSoftError)
				|| (result.phoneNumberValidationResult != null && !result.phoneNumberValidationResult.isSoftError));
	}

	@Keep
	public static class ValidationErrors implements Serializable {
		private static final long serialVersionUID = -7522599990318882453L;

		@SerializedName("Anrede")
		public ValidationError salutationValidationResult;

		@SerializedName("Vorname")
		public ValidationError firstNameValidationResult;

		@SerializedName("Nachname")
		public ValidationError lastNameValidationResult;

		@SerializedName("Geburtsdatum")
		public ValidationError birthdayValidationResult;

		@SerializedName("TelefonNummer")
		public ValidationError phoneNumberValidationResult;

		@SerializedName("EmailAdresse")
		public ValidationError emailValidationResult;

		public ValidationErrors() {
		}
	}
}
