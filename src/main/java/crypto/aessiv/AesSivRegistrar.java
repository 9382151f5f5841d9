/*
 * Registers the AES-SIV key manager, with new key creation allowed, and its primitive wrapper with
 * the Tink registry when the class is first initialized; a registration failure becomes an
 * ExceptionInInitializerError.
 */
package crypto.aessiv;

import com.google.crypto.tink.Registry;

import configproto.ConfigMessage;

import java.security.GeneralSecurityException;

public final class AesSivRegistrar
{
  public static final int VERSION;
  
  static
  {
    VERSION = 0;
    new AesSivKeyManager();
    int fieldNumber = ConfigMessage.CONFIG_NAME_FIELD_NUMBER;
    try
    {
      Registry.registerKeyManager(new AesSivKeyManager(), true);
      Registry.registerPrimitiveWrapper(new AesSivPrimitiveFactory());
    }
    catch (GeneralSecurityException e)
    {
      throw new ExceptionInInitializerError(e);
    }
  }
}
