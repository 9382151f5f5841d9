package com.quatato;

/**
 * Settings the SDK hands to the session's value provider.
 */
public interface f_2 {
}
