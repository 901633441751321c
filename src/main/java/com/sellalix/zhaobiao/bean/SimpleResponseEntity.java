package com.sellalix.zhaobiao.bean;

import com.sellalix.zhaobiao.net.callback.BaseResponse;

/**
 * The server's envelope for calls whose answer is read as text: code, msg, and data kept as the
 * raw JSON text (a number, "0", a flag, a payment string...), as BaseResponse keeps them.
 */
public class SimpleResponseEntity extends BaseResponse<Object> {
}
