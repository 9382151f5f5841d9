package com.bravara.capa.mek.domain

/**
 * `persistenceValue` is what gets stored, so existing numbers must not change.
 */
enum class LoginState(val persistenceValue: Int) {
    LOGGED_OUT(0), LOGGED_IN(1);

    companion object {
        /** The state stored under the value; an unknown value counts as logged out. */
        fun fromPersistenceValue(value: Int): LoginState =
            values().firstOrNull { it.persistenceValue == value } ?: LOGGED_OUT
    }
}
