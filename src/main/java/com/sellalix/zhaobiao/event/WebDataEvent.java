package com.sellalix.zhaobiao.event;

/**
 * Sticky: open the enterprise VIP pay page (login first when needed).
 */
public class WebDataEvent {
}
