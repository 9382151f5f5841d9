/*
 * Loads the native libraries in two stages. A small checker library is loaded first and reports
 * NEON support through isNeonSupported. Only when that reports true is the meterreading library
 * loaded. The method returns true only after the second stage succeeds; any link failure or
 * missing support yields false.
 */
package com.lorlebex.meterreading;

final class NativeLibraryHelper
{
    private static final String TAG = NativeLibraryHelper.class.getCanonicalName();

    /**
     * Loads the OCR native libraries.
     */
    public static boolean loadLibraries()
    {
        boolean isOllaLoaded = false;
        try
        {
            System.loadLibrary("c++_shared");
            System.loadLibrary("neon-checker");
            isOllaLoaded = isNeonSupported();
        }
        catch (UnsatisfiedLinkError ex)
        {
            // abort loading meterreading
        }

        if (!isOllaLoaded) return false;
        try
        {
            System.loadLibrary("c++_shared");
            System.loadLibrary("meterreading");
            return true;
        }
        catch (UnsatisfiedLinkError ex)
        {
            return false;
        }
    }

    private static native boolean isNeonSupported();

}
