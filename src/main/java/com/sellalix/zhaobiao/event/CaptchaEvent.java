package com.sellalix.zhaobiao.event;

/**
 * Result of the captcha page. type is the tag the screen passed to showCAPTCHA (登录, 注册...);
 * content is the JSON the captcha returned (ret, ticket, randstr).
 */
public class CaptchaEvent {

    private String type;
    private String content;

    public CaptchaEvent(String type, String content) {
        this.type = type;
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
