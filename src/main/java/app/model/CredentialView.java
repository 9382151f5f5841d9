/*
 * Declares get, set, clear and a validity check for one credential string, plus a resume hook.
 */
package app.model;

public abstract interface CredentialView
{
  public abstract void clearCredential();
  
  public abstract String getCredential();
  
  public abstract boolean isCredentialValid();
  
  public abstract void onResume();
  
  public abstract void setCredential(String credential);
}
