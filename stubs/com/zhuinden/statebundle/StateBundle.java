/*
 * Stands in for com.zhuinden.statebundle.StateBundle of the state-bundle library (not served):
 * a parcelable bundle of saved state, with the members that the project's backstack uses.
 */
package com.zhuinden.statebundle;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * This stub stores only parcelable array lists, in an Android Bundle; the library's StateBundle
 * also takes strings, numbers and other values.
 */
public class StateBundle implements Parcelable {

    private final Bundle bundle;

    public StateBundle() {
        this(new Bundle());
    }

    private StateBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public void putParcelableArrayList(String key, ArrayList<? extends Parcelable> value) {
        bundle.putParcelableArrayList(key, value);
    }

    public <T extends Parcelable> ArrayList<T> getParcelableArrayList(String key) {
        return bundle.getParcelableArrayList(key);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(bundle);
    }

    public static final Creator<StateBundle> CREATOR = new Creator<StateBundle>() {
        @Override
        public StateBundle createFromParcel(Parcel source) {
            return new StateBundle(source.readBundle(StateBundle.class.getClassLoader()));
        }

        @Override
        public StateBundle[] newArray(int size) {
            return new StateBundle[size];
        }
    };
}
