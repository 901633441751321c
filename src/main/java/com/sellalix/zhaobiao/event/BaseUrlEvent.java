package com.sellalix.zhaobiao.event;

/**
 * Posted by PlanB once a working server address is found; pages then reload what they show.
 */
public class BaseUrlEvent {
}
