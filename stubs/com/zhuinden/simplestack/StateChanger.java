/*
 * Stands in for com.zhuinden.simplestack.StateChanger of the simple-stack library (not served):
 * what carries out a state change and reports it complete.
 */
package com.zhuinden.simplestack;

public interface StateChanger {

    void handleStateChange(StateChange stateChange, Callback completionCallback);

    interface Callback {
        void stateChangeComplete();
    }
}
