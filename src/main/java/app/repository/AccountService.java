/*
 * Declares the account operations the app calls: activation, registration, secret checks and
 * updates, password and e-mail changes, account deletion, logout, and reading or updating account
 * data. Every method is asynchronous through RxJava. Operations with no result return a
 * Completable, and lookups return a Single with exactly one value, so results and failures reach
 * the subscriber rather than come back as return values. Several methods take
 * SecretTypeInformation.SecretType, the enum nested in the type that getSecretType returns for a
 * contract number.
 */
package app.repository;

import de.zalnolor.repository_contract.accounts.AccountActivationInformation;
import de.zalnolor.repository_contract.accounts.AccountDataInformation;
import de.zalnolor.repository_contract.accounts.PasswordResetInformation;
import de.zalnolor.repository_contract.accounts.SecretCheckInformation;
import de.zalnolor.repository_contract.accounts.SecretTypeInformation;
import de.zalnolor.repository_contract.accounts.VerificationCodeInformation;

import app.request.AccountType;
import app.request.AccountDataRequest;
import app.request.ConnectContractToMek;
import app.request.MekIdentities;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface AccountService {
    Completable activateAccount(String token);

    Completable checkActivationToken(String token);

    Completable checkForMergeableFriendsAccount();

    Completable updatePassword(String email, String password);

    Completable deleteCustomerAccount();

    Completable deleteFriendAccount();

    Completable updateEmail(String email, String password);

    Completable sendActivationMail(String email);

    Single<SecretCheckInformation> checkSecret(SecretTypeInformation.SecretType secretType, String email, String phone);

    Single<AccountType> getAccountType();

    Single<MekIdentities> getMekIdentities();

    Single<SecretTypeInformation> getSecretType(String contractNumber);

    Completable updateBilling(ConnectContractToMek userContract);

    /**
     * ActivationInfo is not imported, so it resolves to the type of that name in the
     * app.repository package.
     */
    Single<ActivationInfo> fetchSecretVerification(String contractNumber, String postalCode);

    Single<AccountActivationInformation> fetchActivationInfo(String contractNumber, String postalCode);

    /**
     * There are eight positional parameters and seven of them are Strings, so swapping, say, the
     * e-mail and the password still compiles; callers must keep the declared order.
     */
    Completable createCustomerAccount(String contractNumber, String myPickerId, String email, String unusedNullEntry, String password, String postalCode, SecretTypeInformation.SecretType conditionalString, String info2);

    Single<VerificationCodeInformation> requestVerificationCode(SecretTypeInformation.SecretType secretType, String firstName, String lastName, String contractNumber);

    Completable changePassword(String oldPassword, String newPassword);

    Completable updateAccountData(AccountDataRequest request);

    Single<PasswordResetInformation> requestPasswordReset(String email, String contractNumber);

    Completable removeSecret(String secret);

    Completable logout();

    Single<AccountDataInformation> getAccountData();

    Completable updateSecret(SecretTypeInformation.SecretType secretType, String value1, String value2, String value3);
}
