/*
 * Account data read from JSON: the Vbn value, the numeric ActivationLevel and the
 * AccountContainerId. Equality and hashing cover all three fields.
 */
package de.zalnolor.incontrol.api.model.account;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

@Keep
public class AccountDataResponse implements Serializable {

	private static final long serialVersionUID = -8788418703187338265L;

	@SerializedName("Vbn")
	public String vbn;

	@SerializedName("ActivationLevel")
	public int activation;

	@SerializedName("AccountContainerId")
	public String containerId;

	public AccountDataResponse() {
	}

	/**
	 * True only when ActivationLevel is exactly 2. Any other value gives false, including 0, which
	 * is what the level reads when the JSON omits it.
	 */
	public boolean isActivated() {
		return activation == 2;
	}

	@Override
	public int hashCode() {
		// Hashes the same three fields that equals compares, keeping the two consistent.
		return Objects.hash(vbn, activation, containerId);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof AccountDataResponse)) return false;
		final AccountDataResponse that = (AccountDataResponse) o;
		return activation == that.activation &&
				Objects.equals(vbn, that.vbn) &&
				Objects.equals(containerId, that.containerId);
	}

}
