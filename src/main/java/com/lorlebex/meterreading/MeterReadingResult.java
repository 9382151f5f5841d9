/*
 * Java wrapper around a natively allocated meter reading result, reached through a handle that
 * every accessor passes to SwigJNI. Instances are built from a ContentRegion, from a serialized
 * string, or from a Parcel, which carries only that serialized string. release frees the native
 * object when this wrapper owns it and zeroes the handle; finalize calls release too. Equality is
 * decided by a native comparison, while hashCode uses the raw reading string.
 */
package com.lorlebex.meterreading;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Represents and holds the result(s) of an analyzed meter reading. The result may or may not hold a value.
 * There may be a status message code available explaining why a reading did not succeed.
 */
public class MeterReadingResult implements Parcelable
{
    static
    {
        // the native libraries must be loaded before any native call
        NativeLibraryHelper.loadLibraries();
    }

    /**
     * Zero means released; accessors pass the value on unchecked.
     */
    private transient long nativeHandle;
    /**
     * True when this wrapper must delete the native object. release clears it before deleting, so
     * the delete happens at most once.
     */
    public transient boolean swigCMemOwn;

    private MeterReadingResult(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        nativeHandle = cPtr;
    }

    /**
     * Maps null to a zero handle, so isEqualTo can pass a null other to the native comparison.
     */
    private static long handleOf(MeterReadingResult obj)
    {
        return obj == null ? 0 : obj.nativeHandle;
    }

    public String OBISCode() {
        return SwigJNI.MeterReadingResult_OBISCode(nativeHandle, this);
    }

    public String serialize()
    {
        return SwigJNI.MeterReadingResult_serialization(nativeHandle, this);
    }

    public MeterReadingResult.Status status()
    {
        return MeterReadingResult.Status.fromValue(SwigJNI.MeterReadingResult_status(nativeHandle, this));
    }

    public MeterReadingResult(ContentRegion region)
    {
        // A region with zero width or height yields an unsuccessful result, and a null value or
        // OBIS code becomes an empty string. For example, width 40, height 0 and value "123" give
        // successful false, reading "123", OBIS "".
        this(region.width != 0 && region.height != 0, region.value == null ? "" : region.value, region.OBISCode != null ? region.OBISCode : "");
    }

    public static MeterReadingResult fromSerialized(String serialized)
    {
        // The new wrapper owns the native object deserialized from the string.
        return new MeterReadingResult(SwigJNI.MeterReadingResult_deserializeFromString(serialized), true);
    }

    public long lostFractionPrecision()
    {
        return SwigJNI.MeterReadingResult_lostFractionPrecision(nativeHandle, this);
    }

    private MeterReadingResult(boolean successful, String readingString, String OBISCode)
    {
        this(SwigJNI.new_MeterReadingResult(successful, readingString, OBISCode), true);
    }

    @Override
    public String toString()
    {
        String readingString = rawReadingString();
        // The OBIS suffix is added only for a non-empty code, e.g. reading "123" with code "X"
        // gives "123 (OBIS X)".
        if (OBISCode().length() > 0)
        {
            readingString += " (OBIS " + OBISCode() + ")";
        }
        return String.format("<%s> Raw reading: %s, status: %s", getClass().toString(), readingString, status().toString());
    }

    public static final android.os.Parcelable.Creator<MeterReadingResult> CREATOR =
            new android.os.Parcelable.Creator<MeterReadingResult>()
            {
                @Override
                public MeterReadingResult createFromParcel(Parcel source)
                {
                    // The parcel holds only the string written by writeToParcel, so the round trip
                    // goes through the native serializer.
                    return MeterReadingResult.fromSerialized(source.readString());
                }

                @Override
                public MeterReadingResult[] newArray(int size)
                {
                    return new MeterReadingResult[size];
                }
            };


    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeString(serialize());
    }

    public String rawReadingString()
    {
        return SwigJNI.MeterReadingResult_rawReadingString__SWIG_0(nativeHandle, this);
    }

    public String cleanReadingString()
    {
        return SwigJNI.MeterReadingResult_cleanReadingString__SWIG_0(nativeHandle, this);
    }

    /**
     * Being synchronized, a concurrent release and finalize cannot both reach the delete. A handle
     * that is not owned is simply dropped.
     */
    public synchronized void release()
    {
        if (nativeHandle != 0)
        {
            if (swigCMemOwn)
            {
                swigCMemOwn = false;
                SwigJNI.delete_MeterReadingResult(nativeHandle);
            }
            nativeHandle = 0;
        }
    }

    public boolean isEqualTo(MeterReadingResult other) {
        return SwigJNI.MeterReadingResult_operator_isEqual(nativeHandle, this, handleOf(other), other);
    }

    @Override
    public void finalize() { release(); }

    @Override
    public int hashCode()
    {
        // Hashes only the raw reading string.
        return rawReadingString().hashCode();
    }

    @Override
    public boolean equals(Object object) {
        if (object == this)
        {
            return true;
        }
        if (object == null || !(object instanceof MeterReadingResult))
        {
            return false;
        }
        // Delegates to the native comparison rather than comparing handles.
        return this.isEqualTo((MeterReadingResult) object);
    }

    public String cleanReadingString(long fractionDigits) {
        return SwigJNI.MeterReadingResult_cleanReadingString__SWIG_1(nativeHandle, this, fractionDigits);
    }

    public String rawReadingString(long fractionDigits, boolean stripFractionSeparator) {
        return SwigJNI.MeterReadingResult_rawReadingString__SWIG_1(nativeHandle, this, fractionDigits, stripFractionSeparator);
    }

    public enum Status
    {
        OK(0),
        OK_REDUCED_PRECISION(1),
        PARTIAL_READING(-1),
        NO_OCR(-2),
        NO_METER_FOUND(-3);

        private final int status;

        Status(int status)
        {
            this.status = status;
            NextValue.update(status + 1);
        }

        public final int intValue()
        {
            return status;
        }

        public int getValue()
        {
            return intValue();
        }

        public static MeterReadingResult.Status fromValue(int value)
        {
            // The fast path works for OK at index 0 and OK_REDUCED_PRECISION at index 1. Negative
            // values fall to the loop, e.g. -3 finds NO_METER_FOUND. A value such as 2 fails both
            // checks and throws.
            Status[] constants = Status.class.getEnumConstants();
            // fast path: constant stored at the index equal to its value
            if (value < constants.length && value >= 0 && constants[value].status == value)
            {
                return constants[value];
            }
            for (Status constant : constants)
            {
                if (constant.status == value)
                {
                    return constant;
                }
            }
            throw new IllegalArgumentException("No enum " + String.valueOf(Status.class) + " with value " + value);
        }

        public static class NextValue
        {
            public static int update(int value)
            {
                return value;
            }
        }
    }
}
