package com.quatato.android.domain.systemcodes;

import app.notice.Notice;

/**
 * SDK system codes of this area, each with a number and a log message.
 */
public enum EncryptionCode implements Notice {
    ERROR_ENCRYPTING_VALUE(2000, "Error encrypting value"),
    ERROR_DECRYPTING_VALUE(2001, "Error decrypting value");

    private final int number;
    private final String message;

    EncryptionCode(int number, String message) {
        this.number = number;
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public int getNumber() {
        return number;
    }
}
