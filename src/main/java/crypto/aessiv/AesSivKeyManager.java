/*
 * Manages AES-SIV keys for the Tink registry: it creates keys from a key format, parses and checks
 * serialized keys and formats, and turns a stored key into a deterministic AEAD primitive. The key
 * factory covers the format path (parse, validate, create), while parseKey and validateKey cover
 * stored keys. The primitive factory given to the superclass builds a SivCipher from the key's raw
 * bytes, and both validation paths reject any length other than 64 bytes.
 */
package crypto.aessiv;

import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.KeyTypeManager;
import com.google.crypto.tink.proto.AesSivKey;
import com.google.crypto.tink.proto.AesSivKeyFormat;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import common.StringBuilderFactory;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import cipher.KeyValidators;
import cipher.SecureBytes;
import cipher.SivCipher;

public final class AesSivKeyManager
  extends KeyTypeManager<AesSivKey>
{
  public AesSivKeyManager()
  {
    // The factory is tied to DeterministicAead, and getPrimitive casts its argument, so it must be
    // given an AesSivKey.
    super(AesSivKey.class, new KeyTypeManager.PrimitiveFactory(DeterministicAead.class){
      @Override
      public Object getPrimitive(Object key)
        throws GeneralSecurityException
      {
        // toByteArray hands SivCipher a byte array copied out of the immutable ByteString key
        // value.
        return new SivCipher(((AesSivKey)key).getKeyValue().toByteArray());
      }
    });
  }

  @Override
  public KeyTypeManager.KeyFactory<AesSivKeyFormat, AesSivKey> keyFactory()
  {
    return new KeyTypeManager.KeyFactory<AesSivKeyFormat, AesSivKey>(AesSivKeyFormat.class){
      @Override
      public AesSivKey createKey(AesSivKeyFormat format)
        throws GeneralSecurityException
      {
        GeneratedMessageLite.Builder builder = AesSivKey.newBuilder();
        // The length comes from the format as given; validateKeyFormat accepts only 64, so a
        // validated format yields 64 bytes from SecureBytes.generate.
        byte[] keyBytes = SecureBytes.generate(format.getKeySize());
        // copyOnWrite runs before each direct write to builder.instance so the builder edits its
        // own copy of the message.
        builder.copyOnWrite();
        AesSivKey.u((AesSivKey)builder.instance, ByteString.copyFrom(keyBytes, 0, keyBytes.length));
        builder.copyOnWrite();
        AesSivKey.t((AesSivKey)builder.instance, 0);
        return (AesSivKey)builder.build();
      }
      
      @Override
      public AesSivKeyFormat parseKeyFormat(ByteString bytes)
        throws InvalidProtocolBufferException
      {
        return AesSivKeyFormat.parseFrom(bytes, ExtensionRegistryLite.getEmptyRegistry());
      }
      
      @Override
      public void validateKeyFormat(AesSivKeyFormat format)
        throws GeneralSecurityException
      {
        // For example, a format asking for 32 bytes fails with "invalid key size: 32. Valid keys
        // must have 64 bytes."
        if (format.getKeySize() != 64)
        {
          StringBuilder message = StringBuilderFactory.create("invalid key size: ");
          message.append(format.getKeySize());
          message.append(". Valid keys must have 64 bytes.");
          throw new InvalidAlgorithmParameterException(message.toString());
        }
      }
    };
  }
  
  @Override
  public KeyData.KeyMaterialType keyMaterialType()
  {
    return KeyData.KeyMaterialType.SYMMETRIC;
  }
  
  @Override
  public AesSivKey parseKey(ByteString bytes)
    throws InvalidProtocolBufferException
  {
    return AesSivKey.parseFrom(bytes, ExtensionRegistryLite.getEmptyRegistry());
  }
  
  @Override
  public void validateKey(AesSivKey key)
    throws GeneralSecurityException
  {
    // The version is checked first, so a key with the wrong version fails before its length is
    // looked at.
    KeyValidators.validateVersion(key.getVersion(), 0);
    if (key.getKeyValue().size() != 64)
    {
      StringBuilder message = StringBuilderFactory.create("invalid key size: ");
      message.append(key.getKeyValue().size());
      message.append(". Valid keys must have 64 bytes.");
      throw new InvalidKeyException(message.toString());
    }
  }

  @Override
  public String getKeyType()
  {
    // Type URL the registry uses to match serialized key data to this manager.
    return "type.googleapis.com/google.crypto.tink.AesSivKey";
  }
}
