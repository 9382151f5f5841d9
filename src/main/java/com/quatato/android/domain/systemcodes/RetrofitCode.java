package com.quatato.android.domain.systemcodes;

import app.notice.Notice;

/**
 * SDK system codes of this area, each with a number and a log message.
 */
public enum RetrofitCode implements Notice {
    RETROFIT2_ERROR(5000, "Retrofit request failed");

    private final int number;
    private final String message;

    RetrofitCode(int number, String message) {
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
