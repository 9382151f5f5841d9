/*
 * Implements SecretVerificationView for the registration flow. Network steps delegate to
 * AccountService and AuthRepository, return Rx Completable or Single, and most leave a logging
 * breadcrumb. The user's entries live in two places: some in SharedPreference keys, which outlast
 * this object, and some in plain fields, which are lost with it. Each setter writes to a key or
 * field that a differently named getter reads, so a change to one side must be matched in its
 * partner.
 */
package registration;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import de.HelpSupport;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.data.local.SharedPreference;
import de.zalnolor.incontrol.helpers.SchedulerProvider;
import de.zalnolor.repository_contract.accounts.SecretCheckInformation;
import de.zalnolor.repository_contract.accounts.SecretTypeInformation;
import de.zalnolor.repository_contract.accounts.VerificationCodeInformation;

import app.model.SecretVerificationView;
import app.repository.AccountService;
import app.request.ConnectContractToMek;

import auth.AuthRepository;

import callbacks.MeterReadingCallback;

import io.reactivex.internal.operators.completable.CompletableDefer;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * Actual implementation of the registration logic
 */
public class RegistrationManager implements SecretVerificationView {

    public final Context context;
    public final AccountService apiService;
    public final SharedPreference preferences;
    public final AuthRepository dataProvider;
    public final HelpSupport logger;
    public final ResourceHolder resourceHolder;
    public final SchedulerProvider schedulers;
    /**
     * Written by setSecretVisible and returned by isVerificationRequired.
     */
    public boolean verified;
    /**
     * Written by setContractNumber and returned by getVerificationCode.
     */
    public String selectedSecret;
    /**
     * Replaced by showCommunicationChannels or setContractList. getContractList returns this same
     * list instance.
     */
    public List<ChannelOption> channels;

    /**
     * Written by setSecretLabel and returned by getContractNumber.
     */
    public String enteredVerificationCode;
    /**
     * Written by setSecretTitle and returned by getSecretLabel, which maps null to "".
     */
    public String enteredSecret;
    /**
     * Written by setVerificationCode and returned by getPhoneNumber, which maps null to "".
     */
    public String enteredCode;

    public RegistrationManager(Context context,
                               AccountService apiService,
                               SharedPreference preferences,
                               AuthRepository dataProvider,
                               HelpSupport logger,
                               ResourceHolder resourceHolder,
                               SchedulerProvider schedulers) {
        this.context = context;
        this.apiService = apiService;
        this.preferences = preferences;
        this.dataProvider = dataProvider;
        this.logger = logger;
        this.resourceHolder = resourceHolder;
        this.schedulers = schedulers;
        this.channels = new ArrayList<>();
    }

    @Override
    public void setVerificationCode(String s) {
        this.enteredCode = s;
    }

    @Override
    public Completable submitSecretRegistration(String salutation, String firstName, String lastName, String birthday, String username, String password, SecretTypeInformation.SecretType secretType, String secretValue, boolean marketingOptIn) {
        logger.addBreadcrumb("API: Kunde Registrierung");
        // login is subscribed only after account creation completes. If creation fails, the
        // returned Completable fails and no login happens.
        return apiService.createCustomerAccount(salutation, firstName, lastName, birthday, username, password, secretType, secretValue).andThen(dataProvider.login(salutation, lastName, marketingOptIn));
    }

    @Override
    public Single<VerificationCodeInformation> requestVerificationCode(String customerCode, SecretTypeInformation.SecretType secretType, String secret, String channel) {
        logger.addBreadcrumb("API: Verification Code requested");

        return apiService.requestVerificationCode(secretType, secret, customerCode, channel);
    }

    @Override
    public void showCommunicationChannels(List<SecretCheckInformation.CommunikationChannel> communikationChannels) {
        // A new list is built on every call, so a list handed out earlier is not changed. A null
        // argument leaves an empty list.
        this.channels = new ArrayList<>();
        if (communikationChannels != null) {
            for (SecretCheckInformation.CommunikationChannel channel : communikationChannels) {
                // Verified channels get the SMS type text and all others the email type text.
                // ChannelOption stores this text as its label, shown above the channel's
                // description.
                String type = resourceHolder.context.getString((channel.isVerified()) ? R.string.sms_type : R.string.email_type);
                channels.add(new ChannelOption(channel.getId(), channel.isVerified(), channel.getValue(), channel.getLabel(), type));
            }
        }
    }

    @Override
    public boolean isVerificationRequired() {
        return verified;
    }

    @Override
    public void setContactInfo(String s) {
        // Stored under the SECRET key, which getEmailAddress reads back.
        preferences.savePreference(SharedPreference.CUSTOMER_REGISTRATION_SECRET, s);
    }

    @Override
    public String getContactInfo() {
        // Reads the CODE key, which setSecondaryInfo writes; when the key is missing it returns
        // "".
        return preferences.isDefined(SharedPreference.CUSTOMER_REGISTRATION_CODE) ? preferences.getPreference(SharedPreference.CUSTOMER_REGISTRATION_CODE) : "";
    }

    @Override
    public void setSecondaryInfo(String s) {
        // Stored under the CODE key, which getContactInfo reads back.
        preferences.savePreference(SharedPreference.CUSTOMER_REGISTRATION_CODE, s);
    }

    @Override
    public void setDeliveryAddress(String s) {
        // Stored under the VERIFICATION_CODE key, which getPassword reads back.
        preferences.savePreference(SharedPreference.CUSTOMER_REGISTRATION_VERIFICATION_CODE, s);
    }

    @Override
    public SecretTypeInformation.SecretType getSecretType() {
        // setSecretType stores the enum name, and valueOf turns it back into the constant. When
        // nothing is stored, IBAN is the default.
        return preferences.isDefined(SharedPreference.CUSTOMER_REGISTRATION_SECRET_TYPE) ? SecretTypeInformation.SecretType.valueOf(preferences.getPreference(SharedPreference.CUSTOMER_REGISTRATION_SECRET_TYPE)) : SecretTypeInformation.SecretType.IBAN;
    }

    @Override
    public Completable verifySecret(ConnectContractToMek connectContractToMek) {
        // The MeterReadingCallback step is deferred, so it runs only after updateBilling
        // completes, once per subscription.
        return apiService.updateBilling(connectContractToMek)
                .andThen(new CompletableDefer(new MeterReadingCallback(this, connectContractToMek)));
    }

    @Override
    public String getVerificationCode() {
        return selectedSecret;
    }

    @Override
    public String getPhoneNumber() {
        return enteredCode == null ? "" : enteredCode;
    }

    @Override
    public String getEmailAddress() {
        // Unlike the other preference getters, there is no isDefined check here; a missing key
        // yields whatever getPreference returns.
        return preferences.getPreference(SharedPreference.CUSTOMER_REGISTRATION_SECRET);
    }

    @Override
    public String getPassword() {
        return preferences.isDefined(SharedPreference.CUSTOMER_REGISTRATION_VERIFICATION_CODE) ? preferences.getPreference(SharedPreference.CUSTOMER_REGISTRATION_VERIFICATION_CODE) : "";
    }

    @Override
    public void resetSecret() {
        preferences.clearAllRegistrationData();
    }

    @Override
    public void setSecretType(SecretTypeInformation.SecretType secretType) {
        // name() is stored so that getSecretType can rebuild the constant with valueOf.
        preferences.savePreference(SharedPreference.CUSTOMER_REGISTRATION_SECRET_TYPE, secretType.name());
    }

    @Override
    public Single<SecretTypeInformation> loadSecretTypes(String code) {
        logger.addBreadcrumb("API: Registrierungscode validieren");
        // Only this call's result is observed on the scheduler that reaches the views.
        return apiService.getSecretType(code).observeOn(schedulers.getComputationScheduler());
    }

    @Override
    public void showSecretHelp() {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(context.getString(R.string.support_contract_phone_number)));
        // NEW_TASK is needed because the context used here may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Starts the dialer only when some app can handle it, which avoids
        // ActivityNotFoundException on devices without one.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    @Override
    public String getSecretLabel() {
        return enteredSecret == null ? "" : enteredSecret;
    }

    @Override
    public void setSecretLabel(String s) {
        enteredVerificationCode = s;
    }

    @Override
    public void setSecretVisible(boolean b) {
        verified = b;
    }

    @Override
    public void setSecretTitle(String s) {
        enteredSecret = s;
    }

    @Override
    public Single<SecretCheckInformation> checkSecret(String customerCode, SecretTypeInformation.SecretType secretType, String registrationCode) {
        logger.addBreadcrumb("API: Secret validieren");
        return apiService.checkSecret(secretType, registrationCode, customerCode);
    }

    @Override
    public List<ChannelOption> getContractList() {
        return channels;
    }

    @Override
    public void setContractNumber(String s) {
        selectedSecret = s;
    }

    @Override
    public String getContractNumber() {
        return enteredVerificationCode;
    }

    @Override
    public void setContractList(List<ChannelOption> channels) {
        this.channels = channels;
    }

    @Override
    public Completable sendSecret(String customerCode, SecretTypeInformation.SecretType secretType, String registrationCode, String channelCode) {
        logger.addBreadcrumb("API: Verification Code checked");
        // The chosen channel code is passed with the secret so the server can update it for that
        // channel.
        return apiService.updateSecret(secretType, registrationCode, customerCode, channelCode);
    }
}
