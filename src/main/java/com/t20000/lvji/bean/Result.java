package com.t20000.lvji.bean;

import java.io.Serializable;

/**
 * The server's answer to a call: status "1" is success, any other status comes with msg.
 * Each call's reply class extends this with its content.
 */
public class Result implements Serializable {
    public static final String OK = "1";

    public String status;
    public String msg;

    public boolean isOK() {
        // OK.equals(status) rather than status.equals(OK), so a null status gives false instead of
        // throwing.
        return OK.equals(status);
    }

    public boolean isNotOK() {
        // Also true when status is null.
        return !isOK();
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
