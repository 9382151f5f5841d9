/*
 * Callbacks for login results and e-mail changes; ContractReminderTask calls onEmailChanged with
 * an intent's address.
 */
package app.notify;

import app.cysario.QuatatoUserResponseData;

public interface LoginCallbacks {
	void showDialog(String requestType, QuatatoUserResponseData responseData);

	void onSuccess(QuatatoUserResponseData responseData);

	void onError(QuatatoUserResponseData responseData);

	void onEmailChanged(String email);
}
