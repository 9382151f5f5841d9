package com.quatato;

/**
 * Detects interactions for the session; handed on as its settings.
 */
public interface InteractionDetector extends f_2 {
}
