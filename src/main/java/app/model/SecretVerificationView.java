package app.model;

import de.zalnolor.repository_contract.accounts.SecretCheckInformation;
import de.zalnolor.repository_contract.accounts.SecretTypeInformation;
import de.zalnolor.repository_contract.accounts.VerificationCodeInformation;

import app.request.ConnectContractToMek;
import registration.ChannelOption;

import java.util.List;

import io.reactivex.Single;

/**
 * Holds the state of the secret verification flow and the calls that act on it. That state covers
 * contract and customer number, email, password, secret, verification code and channel.
 */
public abstract interface SecretVerificationView
{
  public abstract void setContractNumber(String contractNumber);
  
  /**
   * Registers an account from all collected fields in one call, passing the secret together with
   * its type.
   */
  public abstract io.reactivex.Completable registerAccount(String contractNumber, String customerNumber, String email, String password, String firstName, String lastName, SecretTypeInformation.SecretType secretType, String secret, boolean termsAccepted);
  
  /**
   * This and the other deprecated calls take contract number and secret as arguments instead of
   * reading the stored state.
   */
  @Deprecated
  public abstract Single<VerificationCodeInformation> requestVerificationCode(String contractNumber, SecretTypeInformation.SecretType secretType, String secret, String channel);
  
  /**
   * These channels come from the secret check. They are kept apart from the ChannelOption list set
   * below.
   */
  public abstract void setCommunicationChannels(List<SecretCheckInformation.CommunikationChannel> channels);
  
  public abstract boolean isVerified();
  
  public abstract void setCustomerNumber(String customerNumber);
  
  public abstract String getContractNumber();
  
  public abstract void setEmail(String email);
  
  public abstract void setSecret(String secret);
  
  public abstract SecretTypeInformation.SecretType getSecretType();
  
  @Deprecated
  public abstract io.reactivex.Completable connectContract(ConnectContractToMek request);
  
  public abstract String getCustomerNumber();
  
  public abstract String getEmail();
  
  public abstract String getSecret();
  
  public abstract String getVerificationCode();
  
  public abstract void clear();
  
  public abstract void setSecretType(SecretTypeInformation.SecretType secretType);
  
  @Deprecated
  public abstract Single<SecretTypeInformation> loadSecretType(String contractNumber);
  
  public abstract void reset();
  
  public abstract String getPassword();
  
  public abstract void setPassword(String password);
  
  public abstract void setVerified(boolean verified);
  
  public abstract void setVerificationCode(String verificationCode);
  
  @Deprecated
  public abstract Single<SecretCheckInformation> checkSecret(String contractNumber, SecretTypeInformation.SecretType secretType, String secret);
  
  public abstract List<ChannelOption> getChannelOptions();
  
  /**
   * The chosen channel is stored as a plain string, separate from the list of options.
   */
  public abstract void setSelectedChannel(String channel);
  
  public abstract String getSelectedChannel();
  
  public abstract void setChannelOptions(List<ChannelOption> options);
  
  @Deprecated
  public abstract io.reactivex.Completable verifyCode(String contractNumber, SecretTypeInformation.SecretType secretType, String secret, String verificationCode);
}
