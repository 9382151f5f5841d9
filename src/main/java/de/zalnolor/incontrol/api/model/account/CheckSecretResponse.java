/*
 * Response to a secret check. It reports whether the customer is already registered and carries a
 * login token, the GP number, long and short greetings, any existing user name and a list of
 * communication channels. Each channel is a nested serializable value holding an id, a phone flag,
 * a raw value and a display value. Equality and hashing cover every field, including the whole
 * channel list.
 */
package de.zalnolor.incontrol.api.model.account;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

@Keep
public class CheckSecretResponse implements Serializable {

	private static final long serialVersionUID = 609642142267617861L;

	/**
	 * One contact channel offered to the customer. isPhone tells a phone number apart from other
	 * kinds, and displayValue is kept separately from the raw value.
	 */
	@Keep
	public static class CommunikationChannel implements Serializable {

		private static final long serialVersionUID = -2126628390614964149L;

		@SerializedName("Id")
		public String id;

		@SerializedName("IsTelefon")
		public boolean isPhone;

		@SerializedName("Value")
		public String value;

		@SerializedName("DisplayValue")
		public String displayValue;

		@Override
		public int hashCode() {
			// Combines the same four fields that equals compares, so equal channels hash alike.
			return Objects.hash(id, isPhone, value, displayValue);
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (!(o instanceof CommunikationChannel)) return false;
			final CommunikationChannel that = (CommunikationChannel) o;
			return isPhone == that.isPhone &&
					Objects.equals(id, that.id) &&
					Objects.equals(value, that.value) &&
					Objects.equals(displayValue, that.displayValue);
		}
	}

	@SerializedName("IsAlreadyRegistered")
	public boolean isAlreadyRegistered;

	@SerializedName("LoginToken")
	public String loginToken;

	@SerializedName("GPNummer")
	public String gpNumber;

	@SerializedName("AnredeLang")
	public String greetingLong;

	@SerializedName("AnredeKurz")
	public String greetingShort;

	@SerializedName("Benutzername")
	public String existingUsername;

	@SerializedName("Kommunikationskanaele")
	public List<CommunikationChannel> channels;

	/**
	 * Includes channels, so the hash depends on the order and content of the list, matching
	 * List.equals in equals.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(isAlreadyRegistered, loginToken, gpNumber, greetingLong, greetingShort, existingUsername,
				channels);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof CheckSecretResponse)) return false;
		final CheckSecretResponse that = (CheckSecretResponse) o;
		// channels compares with List.equals, element by element in order through
		// CommunikationChannel.equals. For example, lists [A, B] and [B, A] make two otherwise
		// identical responses unequal, and a null list equals only another null list.
		return isAlreadyRegistered == that.isAlreadyRegistered &&
				Objects.equals(loginToken, that.loginToken) &&
				Objects.equals(gpNumber, that.gpNumber) &&
				Objects.equals(greetingLong, that.greetingLong) &&
				Objects.equals(greetingShort, that.greetingShort) &&
				Objects.equals(existingUsername, that.existingUsername) &&
				Objects.equals(channels, that.channels);
	}
}
