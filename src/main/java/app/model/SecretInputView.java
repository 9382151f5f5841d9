/*
 * Declares a secret entry field. It offers get, set and clear, reports validity, completeness,
 * visibility, enabled state and length, and tells whether the secret is required and whether
 * resending is available.
 */
package app.model;

public abstract interface SecretInputView
{
  public abstract void clearSecret();
  
  public abstract String getSecret();
  
  public abstract boolean isSecretInputEnabled();
  
  public abstract boolean isSecretValid();
  
  public abstract boolean isSecretVisible();
  
  public abstract boolean isSecretComplete();
  
  public abstract int getSecretLength();
  
  public abstract void onStart();
  
  public abstract void setSecret(String secret);

  /** The text resource for the remaining attempts, shown in the error text. */
  public abstract int getRemainingAttempts();

  public abstract boolean isSecretRequired();

  public abstract boolean isResendAvailable();
}
