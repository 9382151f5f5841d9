/*
 * Implements the account service by turning each call into one ApiService request and mapping the
 * reply with a static mapper from ContractDataMapper or ApiResultMapper, or with the Converter
 * classes nested at the end. Request bodies are fresh HashMaps keyed by German field names, built
 * when the method is called rather than when the stream is subscribed. Many pipelines subscribe on
 * the provider's IO scheduler. Those built directly from CompletableFromSingle or SingleMap, apart
 * from updateBilling and fetchSecretVerification, set no scheduler here. The AuthRepository is
 * read only to decide whether a body gets the isMek flag, and some flows post an error event class
 * through ErrorEventPoster before mapping.
 */
package app.api;

import de.zalnolor.incontrol.api.model.account.AccountDataResponse;
import de.zalnolor.incontrol.api.model.account.ApiResponseAccountActivation;
import de.zalnolor.incontrol.api.model.account.ApiResponseResetPassword;
import de.zalnolor.incontrol.api.model.account.CheckSecretResponse;
import de.zalnolor.incontrol.api.model.account.ConnectContractToMekRequest;
import de.zalnolor.incontrol.api.model.account.MigrateAuthIdentitiesRequest;
import de.zalnolor.incontrol.api.model.account.SecretTypeResponse;
import de.zalnolor.incontrol.api.model.account.VerificationCodeRequestResponse;
import de.zalnolor.incontrol.data.events.ApiEventActivateAccount;
import de.zalnolor.incontrol.data.events.ApiEventCheckMergeableAccounts;
import de.zalnolor.incontrol.data.events.ApiEventForgotPassword;
import de.zalnolor.incontrol.data.events.ApiEventRegister;
import de.zalnolor.incontrol.data.events.ApiEventResetPassword;
import de.zalnolor.incontrol.helpers.SchedulerProvider;
import de.zalnolor.repository.dto.CommunicationChannelImpl;
import de.zalnolor.repository.dto.SecretCheckInformationImpl;
import de.zalnolor.repository.dto.SecretTypeInformationImpl;
import de.zalnolor.repository.dto.VerificationCodeInformationImpl;
import de.zalnolor.repository.dto.accountsinfo.AccountActivationInformationImpl;
import de.zalnolor.repository.dto.accountsinfo.AccountDataInformationImpl;
import de.zalnolor.repository.dto.accountsinfo.PasswordResetInformationImpl;
import de.zalnolor.repository_contract.accounts.AccountActivationInformation;
import de.zalnolor.repository_contract.accounts.AccountDataInformation;
import de.zalnolor.repository_contract.accounts.PasswordResetInformation;
import de.zalnolor.repository_contract.accounts.SecretCheckInformation;
import de.zalnolor.repository_contract.accounts.SecretTypeInformation;
import de.zalnolor.repository_contract.accounts.VerificationCodeInformation;

import app.api2.ApiService;
import app.banner.BannerContent;
import app.contract.rx.ApiResultMapper;
import app.contract.rx.ContractDataMapper;
import app.repository.AccountService;
import app.repository.ActivationInfo;
import app.request.AccountType;
import app.request.AccountDataRequest;
import app.request.ConnectContractToMek;
import app.request.FriendMigrationRequest;
import app.request.MekIdentities;

import bralatix.Converter;
import bralatix.ErrorEventPoster;

import io.reactivex.internal.operators.completable.CompletableFromSingle;
import auth.AuthRepository;
import auth.MekSession;
import errors.ActivationBuilder;
import io.reactivex.Completable;
import io.reactivex.Single;

import io.reactivex.internal.operators.single.SingleFlatMapCompletable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class AccountRemoteRepository implements AccountService {
    /**
     * Fixed at construction: every request goes through api, subscribeOn takes the IO scheduler
     * from schedulerProvider, and sessionState is read only to check for a MekSession.
     */
    public final ApiService api;
    public final SchedulerProvider schedulerProvider;
    public final AuthRepository sessionState;


    public AccountRemoteRepository(ApiService api,
                                   SchedulerProvider schedulerProviderSource,
                                   AuthRepository sessionState) {
        this.api = api;
        this.schedulerProvider = schedulerProviderSource;
        this.sessionState = sessionState;
    }

    /**
     * Sends code to resendActivationToken and maps the reply with RESEND_ACTIVATION_TOKEN;
     * CompletableFromSingle then drops the mapped value, so the caller sees only completion or the
     * error, and no scheduler is chosen here.
     */
    @Override
    public Completable activateAccount(String code) {
        return new CompletableFromSingle<>(api.resendActivationToken(code)
                .map(ContractDataMapper.RESEND_ACTIVATION_TOKEN));
    }

    /**
     * flatMapCompletable lets CHECK_ACTIVATION_TOKEN choose, from the reply, which Completable the
     * caller ends up with, so whether a reply counts as success is decided by that mapper, not by
     * this method.
     */
    @Override
    public Completable checkActivationToken(String code) {
        return api.checkActivationToken(code)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .flatMapCompletable(ContractDataMapper.CHECK_ACTIVATION_TOKEN);
    }

    /**
     * doOnError sits before flatMapCompletable, so ApiEventCheckMergeableAccounts is posted only
     * for errors from the request itself, not for errors raised by the Completable that
     * CHECK_MERGEABLE_ACCOUNT returns.
     */
    @Override
    public Completable checkForMergeableFriendsAccount() {
        return api.checkForMergeableFriendsAccount()
                .subscribeOn(schedulerProvider.getIoScheduler()).doOnError(new ErrorEventPoster<>(ApiEventCheckMergeableAccounts.class))
                .flatMapCompletable(ContractDataMapper.CHECK_MERGEABLE_ACCOUNT);
    }


    /**
     * Posts to sendActivationLink with a body holding at most one key, chosen from the two
     * arguments; if both are null or empty, the body goes out as an empty map.
     */
    @Override
    public Completable updatePassword(String secret, String username) {

        HashMap<String, String> data = new HashMap<>();
        // The secret takes precedence over the username: with secret "abc" and username "max" only
        // Token=abc is sent, and Benutzername is added only when the secret is null or empty.
        if (secret != null && !secret.isEmpty()) {
            data.put("Token", secret);
        } else if (username != null && !username.isEmpty()) {
            data.put("Benutzername", username);
        }
        return api.sendActivationLink(data)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .flatMapCompletable(ApiResultMapper.SEND_ACTIVATION_LINK);
    }

    /**
     * Maps the deleteCustomerAccount reply with DELETE_CUSTOMER_ACCOUNT; any error that mapper
     * throws fails the Completable, and its result value is discarded.
     */
    @Override
    public Completable deleteCustomerAccount() {
        return new CompletableFromSingle<>(api.deleteCustomerAccount()
                .map(ContractDataMapper.DELETE_CUSTOMER_ACCOUNT));
    }

    /**
     * Same shape as deleteCustomerAccount, with the friend endpoint and DELETE_FRIEND_ACCOUNT from
     * ApiResultMapper instead.
     */
    @Override
    public Completable deleteFriendAccount() {
        return new CompletableFromSingle<>(api.deleteFriendAccount()
                .map(ApiResultMapper.DELETE_FRIEND_ACCOUNT));
    }


    /**
     * Posts Benutzername and Passwort to registerFriend; SingleFlatMapCompletable is the RxJava
     * operator behind flatMapCompletable, built here directly with REGISTER_FRIEND as the mapper
     * and with the request subscribed on the IO scheduler.
     */
    @Override
    public Completable updateEmail(String username, String pw) {
        HashMap<String, String> data = new HashMap<>();
        data.put("Benutzername", username);
        data.put("Passwort", pw);
        return new SingleFlatMapCompletable<>(api.registerFriend(data)
                .subscribeOn(schedulerProvider.getIoScheduler()), ApiResultMapper.REGISTER_FRIEND);
    }

    /**
     * Sends only Benutzername to sendPasswordLink; request errors post an ApiEventForgotPassword
     * before reaching the caller, and SEND_PASSWORD_LINK turns a reply into completion.
     */
    @Override
    public Completable sendActivationMail(String username) {
        HashMap<String, String> data = new HashMap<>();
        data.put("Benutzername", username);
        return api.sendPasswordLink(data)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .doOnError(new ErrorEventPoster<>(ApiEventForgotPassword.class))
                .flatMapCompletable(ContractDataMapper.SEND_PASSWORD_LINK);
    }

    /**
     * The secret type travels as its enum ordinal, so reordering the SecretType constants changes
     * the number the server receives; a null secretType throws NullPointerException at call time,
     * before any request exists.
     */
    @Override
    public Single<SecretCheckInformation> checkSecret(SecretTypeInformation.SecretType secretType, String secret, String username) {
        HashMap<String, Object> data = new HashMap<>();
        int parsedSecretType = secretType.ordinal();

        data.put("SecretTyp", parsedSecretType);
        // String.valueOf turns a null secret into the text "null" instead of leaving SecretWert
        // out.
        data.put("SecretWert", String.valueOf(secret));
        // isMek is either true or absent from the body; it is never sent as false.
        if (sessionState.getCurrentSession() instanceof MekSession) {
            data.put("isMek", true);
        }
        return api.checkSecret(username, data)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .flatMap(ApiResultMapper.CHECK_SECRET);
    }


    /**
     * Two nested SingleMap stages: GET_ACCOUNT_TYPE maps the raw reply first, then an
     * AccountTypeMapper built with this repository and index 0 maps that result; no scheduler is
     * set here.
     */
    @Override
    public Single<AccountType> getAccountType() {
        return new io.reactivex.internal.operators.single.SingleMap<>(
                new io.reactivex.internal.operators.single.SingleMap<>(api.getAccountType(), ContractDataMapper.GET_ACCOUNT_TYPE),
                new AccountTypeMapper(this, 0));
    }

    /**
     * Same two-stage shape as getAccountType, with GET_MEK_IDENTITIES first and AccountTypeMapper
     * index 1 second.
     */
    @Override
    public Single<MekIdentities> getMekIdentities() {
        return new io.reactivex.internal.operators.single.SingleMap<>(
                new io.reactivex.internal.operators.single.SingleMap<>(api.getMekIdentities(), ApiResultMapper.GET_MEK_IDENTITIES),
                new AccountTypeMapper(this, 1));
    }

    /**
     * GET_SECRET_TYPE is used with flatMap, so it returns a Single for each reply and can turn a
     * reply into an error.
     */
    @Override
    public Single<SecretTypeInformation> getSecretType(String code) {
        return api.getSecretType(code)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .flatMap(ContractDataMapper.GET_SECRET_TYPE);
    }


    /**
     * Copies the five fields of the ConnectContractToMek into a ConnectContractToMekRequest in the
     * order username, GP number, verification code, secret type, secret value; CONNECT_CONTRACT
     * maps the reply and CompletableFromSingle discards the mapped value.
     */
    @Override
    public Completable updateBilling(ConnectContractToMek contract) {
        return new CompletableFromSingle<>(new io.reactivex.internal.operators.single.SingleMap<>(api.connectContractToMek(
                new ConnectContractToMekRequest(
                        contract.getUsername(), contract.getGpNumber(), contract.getVerificationCode(),
                        contract.getSecretType(), contract.getSecretValue()))
                .subscribeOn(schedulerProvider.getIoScheduler()),
                ContractDataMapper.CONNECT_CONTRACT));
    }

    /**
     * The body carries Benutzername only when username is non-empty; otherwise an empty map is
     * sent to sendActivationLink.
     */
    @Override
    public Single<ActivationInfo> fetchSecretVerification(String code, String username) {
        HashMap<String, String> data = new HashMap<>();
        if (username != null && !username.isEmpty()) {
            data.put("Benutzername", username);
        }

        // SEND_ACTIVATION_LINK_RESPONSE maps the reply and ACTIVATION_INFO turns that into the
        // ActivationInfo; subscribeOn on the outer map moves the subscription, and so the request,
        // onto the IO scheduler.
        return new io.reactivex.internal.operators.single.SingleMap<>(
                new io.reactivex.internal.operators.single.SingleMap<>(api.sendActivationLink(data), ContractDataMapper.SEND_ACTIVATION_LINK_RESPONSE),
                ApiResultMapper.ACTIVATION_INFO)
                .subscribeOn(schedulerProvider.getIoScheduler());
    }

    /**
     * Posts Token and Passwort to activateAccount; request errors post ApiEventActivateAccount,
     * and ACTIVATE_ACCOUNT, used with flatMap, produces the Single of
     * AccountActivationInformation.
     */
    @Override
    public Single<AccountActivationInformation> fetchActivationInfo(String token, String password) {
        HashMap<String, String> data = new HashMap<>();
        data.put("Token", token);
        data.put("Passwort", password);
        return api.activateAccount(data)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .doOnError(new ErrorEventPoster<>(ApiEventActivateAccount.class))
                .flatMap(ApiResultMapper.ACTIVATE_ACCOUNT);
    }

    /**
     * Builds the registration body from all eight arguments, and HashMap keeps null arguments as
     * entries; errors from registerCustomer post ApiEventRegister before REGISTER_CUSTOMER maps a
     * reply into completion.
     */
    @Override
    public Completable createCustomerAccount(String username, String email, String password, String loginToken, String gpNumber, String veriticationCode, SecretTypeInformation.SecretType secretType, String secretValue) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("Benutzername", username);
        body.put("EmailAdresse", email);
        body.put("Passwort", password);
        body.put("LoginToken", loginToken);
        body.put("GPNummer", gpNumber);
        body.put("Verifizierungscode", veriticationCode);
        // ordinal() runs at call time, so a null secretType throws NullPointerException here
        // rather than through the Completable.
        body.put("SecretTyp", secretType.ordinal());
        body.put("SecretWert", secretValue);

        return api.registerCustomer(body)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .doOnError(new ErrorEventPoster<>(ApiEventRegister.class))
                .flatMapCompletable(ApiResultMapper.REGISTER_CUSTOMER);
    }


    /**
     * Builds the same body as checkSecret plus channelId under KommunikationskanalId; username
     * goes to requestVerificationCode as its own argument, not in the body, and
     * REQUEST_VERIFICATION_CODE maps the reply with flatMap.
     */
    @Override
    public Single<VerificationCodeInformation> requestVerificationCode(SecretTypeInformation.SecretType secretType, String secret, String username, String channelId) {
        HashMap<String, Object> data = new HashMap<>();
        int parsedSecretType = secretType.ordinal();

        data.put("SecretTyp", parsedSecretType);
        data.put("SecretWert", String.valueOf(secret));
        data.put("KommunikationskanalId", channelId);
        if (sessionState.getCurrentSession() instanceof MekSession) {
            data.put("isMek", true);
        }
        return api.requestVerificationCode(username, data)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .flatMap(ApiResultMapper.REQUEST_VERIFICATION_CODE);
    }


    /**
     * Sends the old and new password under AktuellesPasswort and NeuesPasswort, and
     * CHANGE_PASSWORD decides from the reply whether the Completable completes.
     */
    @Override
    public Completable changePassword(String old, String freshPassword) {
        HashMap<String, String> data = new HashMap<>();
        data.put("AktuellesPasswort", old);
        data.put("NeuesPasswort", freshPassword);

        return api.changePassword(data)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .flatMapCompletable(ContractDataMapper.CHANGE_PASSWORD);
    }

    @Override
    public Completable updateAccountData(AccountDataRequest request) {
        // The cast runs at call time, so passing any AccountDataRequest that is not a
        // FriendMigrationRequest throws ClassCastException before a stream is returned.
        FriendMigrationRequest r = (FriendMigrationRequest) request;
        // Only the container id and username are filled; the second and fourth request arguments
        // are passed as null.
        MigrateAuthIdentitiesRequest apiRequest =
                new MigrateAuthIdentitiesRequest(Long.valueOf(r.getAccountContainerId()), null, r.getAppApiUsername(), null);
        return new CompletableFromSingle<>(new io.reactivex.internal.operators.single.SingleMap<>(
                api.migrateAuthIdentities(apiRequest), ApiResultMapper.MIGRATE_AUTH_IDENTITIES));
    }


    /**
     * Posts Token and NeuesPasswort to resetPassword; request errors post ApiEventResetPassword,
     * and RESET_PASSWORD, used with flatMap, produces the PasswordResetInformation.
     */
    @Override
    public Single<PasswordResetInformation> requestPasswordReset(String token, String password) {
        HashMap<String, String> data = new HashMap<>();
        data.put("Token", token);
        data.put("NeuesPasswort", password);

        return api.resetPassword(data)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .doOnError(new ErrorEventPoster<>(ApiEventResetPassword.class))
                .flatMap(ContractDataMapper.RESET_PASSWORD);
    }

    /**
     * Sends the username argument under the Token key to the same sendPasswordLink endpoint that
     * sendActivationMail calls with Benutzername, and maps the reply with
     * SEND_PASSWORD_LINK_BY_TOKEN.
     */
    @Override
    public Completable removeSecret(String username) {
        HashMap<String, String> data = new HashMap<>();
        data.put("Token", username);
        return api.sendPasswordLink(data)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .flatMapCompletable(ApiResultMapper.SEND_PASSWORD_LINK_BY_TOKEN);
    }

    /**
     * Posts an empty body to mergeFriendsAccount and holds a successful reply for two seconds
     * before MERGE_FRIENDS_ACCOUNT maps it; Single.delay runs on RxJava's computation scheduler,
     * so the mapper runs there, and errors pass on without the wait.
     */
    @Override
    public Completable logout() {
        return api.mergeFriendsAccount(new HashMap<>())
                .subscribeOn(schedulerProvider.getIoScheduler())
                .delay(2, TimeUnit.SECONDS)
                .flatMapCompletable(ContractDataMapper.MERGE_FRIENDS_ACCOUNT);
    }

    /**
     * GET_ACCOUNT_DATA is used with flatMap, so it returns a Single per reply rather than a plain
     * value.
     */
    @Override
    public Single<AccountDataInformation> getAccountData() {
        return api.getAccountData()
                .subscribeOn(schedulerProvider.getIoScheduler())
                .flatMap(ApiResultMapper.GET_ACCOUNT_DATA);
    }

    /**
     * Builds the same body as checkSecret plus vCode under Verifizierungscode, posted to
     * checkVerificationCode for username; CHECK_VERIFICATION_CODE turns the reply into completion.
     */
    @Override
    public Completable updateSecret(SecretTypeInformation.SecretType secretType, String secret, String username, String vCode) {
        HashMap<String, Object> data = new HashMap<>();
        int parsedSecretType = secretType.ordinal();

        data.put("SecretTyp", parsedSecretType);
        data.put("SecretWert", String.valueOf(secret));
        data.put("Verifizierungscode", vCode);

        if (sessionState.getCurrentSession() instanceof MekSession) {
            data.put("isMek", true);
        }
        return api.checkVerificationCode(username, data)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .flatMapCompletable(ContractDataMapper.CHECK_VERIFICATION_CODE);

    }

    /**
     * Converts an ApiResponseResetPassword into a PasswordResetInformationImpl carrying only the
     * account type; a reply without result yields account type 0, and any other input type throws
     * ClassCastException.
     */
    public static class PasswordResetMapper implements Converter {
        @Override
        public Object convert(Object argThis) {
            ApiResponseResetPassword response = (ApiResponseResetPassword) argThis;
            final int accountType;
            if (response.result != null) {
                accountType = response.result.accountType;
            } else {
                accountType = 0;

            }
            return new PasswordResetInformationImpl(accountType);
        }
    }

    /**
     * Takes userName from result when present, otherwise keeps whatever ActivationBuilder(6)
     * starts with, and always copies the response's API code into the
     * AccountActivationInformationImpl.
     */
    public static class AccountActivationMapper implements Converter {
        @Override
        public Object convert(Object argThis) {
            ApiResponseAccountActivation apiResponse = (ApiResponseAccountActivation) argThis;
            ActivationBuilder builder = new ActivationBuilder(6);
            if (apiResponse.result != null) {
                builder.userName = apiResponse.result.userName;
            }
            builder.apiCode = apiResponse.getApiCode();
            return new AccountActivationInformationImpl(
                    builder.userName, builder.apiCode
            );
        }
    }


    /**
     * Copies the response's scalar fields and rebuilds each communication channel as a
     * CommunicationChannelImpl with id, phone flag, value and display value, keeping their order.
     */
    public static class CheckSecretMapper implements Converter {
        @Override
        public Object convert(Object argThis) {
            CheckSecretResponse in = (CheckSecretResponse) argThis;

            boolean isAlreadyRegistered = in.isAlreadyRegistered;
            String existingUsername = in.existingUsername;
            String gpNumber = in.gpNumber;
            String greetingLong = in.greetingLong;
            String greetingShort = in.greetingShort;
            String loginToken = in.loginToken;


            ArrayList<SecretCheckInformation.CommunikationChannel> channels = new ArrayList<>();

            // An empty channels list gives an empty list; a null one throws NullPointerException
            // from the enhanced for loop.
            for (CheckSecretResponse.CommunikationChannel ci : in.channels) {
                channels.add(new CommunicationChannelImpl(ci.id, ci.isPhone, ci.value, ci.displayValue));
            }
            // The constructor takes loginToken second and existingUsername sixth, an order that
            // differs from the order the fields are read above.
            return new SecretCheckInformationImpl(isAlreadyRegistered, loginToken, gpNumber, greetingLong, greetingShort, existingUsername, channels);
        }
    }

    /**
     * Passes channelForRequest unchanged into VerificationCodeInformationImpl.
     */
    public static class VerificationCodeMapper implements Converter {
        @Override
        public Object convert(Object argThis) {
            VerificationCodeRequestResponse response = (VerificationCodeRequestResponse) argThis;
            int responseMode = response.channelForRequest;
            return new VerificationCodeInformationImpl(responseMode);
        }
    }

    public static class AccountDataMapper implements Converter {
        @Override
        public Object convert(Object argThis) {
            AccountDataResponse apiResponse = (AccountDataResponse) argThis;

            BannerContent foundBanner = new BannerContent();
            foundBanner.status = apiResponse.activation;
            foundBanner.detail = apiResponse.containerId;
            foundBanner.summary =  apiResponse.vbn;

            // The constructor receives vbn, activation and containerId in that order.
            return new AccountDataInformationImpl(apiResponse.vbn, apiResponse.activation, apiResponse.containerId);
        }
    }

    /**
     * Matches the response's secret type to the SecretType constant of the same name by switch
     * case, not by ordinal, so the two enums may order their constants differently.
     */
    public static class SecretTypeMapper implements Converter {
        @Override
        public Object convert(Object argThis) {
            SecretTypeResponse in = (SecretTypeResponse) argThis;

            String registrationCode = in.registrationCode;
            SecretTypeInformation.SecretType secretType;
            // A null secretType throws NullPointerException from the enum switch, and any constant
            // not listed throws IllegalArgumentException.
            switch (in.secretType) {
                case IBAN:
                    secretType = SecretTypeInformation.SecretType.IBAN;
                    break;
                case BIRTHDAY:
                    secretType = SecretTypeInformation.SecretType.BIRTHDAY;
                    break;
                case ZIP:
                    secretType = SecretTypeInformation.SecretType.ZIP;
                    break;
                default:
                    throw new IllegalArgumentException("Unknown Secret Type");
            }
            return new SecretTypeInformationImpl(secretType, registrationCode);
        }
    }
}
