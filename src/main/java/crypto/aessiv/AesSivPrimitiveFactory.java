/*
 * Wraps a set of deterministic AEAD primitives as a single DeterministicAead. Encryption always
 * uses the primary key and prepends its identifier. Decryption looks up candidate keys by the
 * ciphertext's leading 5 bytes and then falls back to keys stored without a prefix. wrap only
 * builds an AesSivCipher around the given set, which the cipher keeps and reads on each call.
 */
package crypto.aessiv;

import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.PrimitiveSet;
import com.google.crypto.tink.PrimitiveWrapper;

import common.StringBuilderFactory;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.logging.Logger;

import cipher.ByteArrays;

public class AesSivPrimitiveFactory
  implements PrimitiveWrapper
{
  public static final Logger logger = Logger.getLogger(AesSivPrimitiveFactory.class.getName());

  @Override
  public Class<DeterministicAead> a()
  {
    return DeterministicAead.class;
  }
  
  @Override
  public Class<DeterministicAead> b()
  {
    return DeterministicAead.class;
  }
  
  @Override
  public Object wrap(PrimitiveSet primitiveSet)
    throws GeneralSecurityException
  {
    return new AesSivPrimitiveFactory.AesSivCipher(primitiveSet);
  }
  
  public static class AesSivCipher
    implements DeterministicAead
  {
    public PrimitiveSet<DeterministicAead> primitives;
    
    public AesSivCipher(PrimitiveSet<DeterministicAead> primitiveSet)
    {
      primitives = primitiveSet;
    }
    
    @Override
    public byte[] encryptDeterministically(byte[] plaintext, byte[] associatedData)
      throws GeneralSecurityException
    {
      // The output is the primary's identifier followed by its ciphertext; with a 5-byte
      // identifier, a 40-byte inner ciphertext becomes 45 bytes, which decryption splits apart
      // again.
      return ByteArrays.concat(primitives.primary.getIdentifier(), ((DeterministicAead)primitives.primary.primitive).encryptDeterministically(plaintext, associatedData));
    }
    
    @Override
    public byte[] decryptDeterministically(byte[] ciphertext, byte[] associatedData)
      throws GeneralSecurityException
    {
      // Keys whose 5-byte prefix matches are tried first, then the raw keys.
      if (ciphertext.length > 5)
      {
        // Only input longer than 5 bytes gets here; e.g. 45 bytes splits into a 5-byte prefix and
        // a 40-byte body, and each matching key decrypts the body alone.
        byte[] prefix = Arrays.copyOfRange(ciphertext, 0, 5);
        byte[] ciphertextNoPrefix = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
        Iterator<PrimitiveSet.Entry<DeterministicAead>> iterator = primitives.getPrimitive(prefix).iterator();
        while (iterator.hasNext())
        {
          PrimitiveSet.Entry<DeterministicAead> entry = iterator.next();
          try
          {
            // The first matching key that decrypts wins; a failure is logged at info level and the
            // next match is tried.
            return entry.primitive.decryptDeterministically(ciphertextNoPrefix, associatedData);
          }
          catch (GeneralSecurityException e)
          {
            Logger log = AesSivPrimitiveFactory.logger;
            StringBuilder message = StringBuilderFactory.create("ciphertext prefix matches a key, but cannot decrypt: ");
            message.append(e.toString());
            log.info(message.toString());
          }
        }
      }
      Iterator<PrimitiveSet.Entry<DeterministicAead>> rawIterator = primitives.getRawPrimitives().iterator();
      while (rawIterator.hasNext()) {
        PrimitiveSet.Entry<DeterministicAead> entry = rawIterator.next();
        try
        {
          // Raw keys get the whole ciphertext, prefix bytes included, and their failures are
          // dropped without logging.
          return entry.primitive.decryptDeterministically(ciphertext, associatedData);
        }
        catch (GeneralSecurityException e) {}
      }
      // Reached only when no prefixed or raw key decrypted the input, including when the set holds
      // no candidates at all.
      throw new GeneralSecurityException("decryption failed");
    }
  }
}
