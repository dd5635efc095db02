// Stand-in for the push client's NotifyMessage: what a push notification shows.
package com.netease.push.utils;

public class NotifyMessage {
    private final String title;
    private final String msg;

    public NotifyMessage(String title, String msg) {
        this.title = title;
        this.msg = msg;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }
}
