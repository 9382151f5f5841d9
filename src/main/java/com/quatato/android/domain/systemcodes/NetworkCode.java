package com.quatato.android.domain.systemcodes;

import app.notice.Notice;

/**
 * SDK system codes of this area, each with a number and a log message.
 */
public enum NetworkCode implements Notice {
    NETWORK_200(200, "Request succeeded"),
    SOCKET_TIMEOUT(4001, "Socket timeout");

    private final int number;
    private final String message;

    NetworkCode(int number, String message) {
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
