/*
 * Declares the secret verification steps of registration, as data the view holds and reactive
 * calls it issues. Setters and getters carry the verification code, contact and address details,
 * secret type and label, and the contract number and list. The calls load secret types for a code,
 * check a secret, send it or request a verification code over a chosen channel. Further calls
 * verify the secret for a contract connection and submit the full registration.
 */
package app.model;

import de.zalnolor.repository_contract.accounts.SecretCheckInformation;
import de.zalnolor.repository_contract.accounts.SecretTypeInformation;
import de.zalnolor.repository_contract.accounts.VerificationCodeInformation;

import app.request.ConnectContractToMek;
import registration.ChannelOption;

import java.util.List;

import io.reactivex.Single;

public abstract interface SecretVerificationView
{
  public abstract void setVerificationCode(String s);
  /**
   * A Completable only signals completion or an error, so success carries no data; all personal
   * fields, including the birthday, are passed as strings.
   */
  public abstract io.reactivex.Completable submitSecretRegistration(String salutation, String firstName, String lastName, String birthday, String username, String password, SecretTypeInformation.SecretType secretType, String secretValue, boolean marketingOptIn);
  /**
   * The Single emits exactly one VerificationCodeInformation or an error for the given customer
   * code, secret type, secret and channel.
   */
  public abstract Single<VerificationCodeInformation> requestVerificationCode(String customerCode, SecretTypeInformation.SecretType secretType, String secret, String channel);
  public abstract void showCommunicationChannels(List<SecretCheckInformation.CommunikationChannel> communikationChannels);
  public abstract boolean isVerificationRequired();
  public abstract void setContactInfo(String s);
  public abstract String getContactInfo();
  public abstract void setSecondaryInfo(String s);
  public abstract void setDeliveryAddress(String s);
  public abstract SecretTypeInformation.SecretType getSecretType();
  /**
   * Takes a ConnectContractToMek request and, as a Completable, reports only success or failure.
   */
  public abstract io.reactivex.Completable verifySecret(ConnectContractToMek connectContractToMek);
  public abstract String getVerificationCode();
  public abstract String getPhoneNumber();
  public abstract String getEmailAddress();
  public abstract String getPassword();
  public abstract void resetSecret();
  public abstract void setSecretType(SecretTypeInformation.SecretType secretType);
  /**
   * Emits one SecretTypeInformation or an error for the given code.
   */
  public abstract Single<SecretTypeInformation> loadSecretTypes(String code);
  public abstract void showSecretHelp();
  public abstract String getSecretLabel();
  public abstract void setSecretLabel(String s);
  public abstract void setSecretVisible(boolean b);
  public abstract void setSecretTitle(String s);
  /**
   * Uses the same customer code and secret type as sendSecret, but with a registration code, and
   * returns channel information instead of only completing.
   */
  public abstract Single<SecretCheckInformation> checkSecret(String customerCode, SecretTypeInformation.SecretType secretType, String registrationCode);
  public abstract List<ChannelOption> getContractList();
  public abstract void setContractNumber(String s);
  public abstract String getContractNumber();
  public abstract void setContractList(List<ChannelOption> channels);
  public abstract io.reactivex.Completable sendSecret(String customerCode, SecretTypeInformation.SecretType secretType, String registrationCode, String channelCode);
}
