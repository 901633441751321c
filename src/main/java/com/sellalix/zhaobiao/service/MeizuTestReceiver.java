/*
 * Inherits all behaviour from MeizuPushReceiver and adds none of its own.
 */
package com.sellalix.zhaobiao.service;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuTestReceiver extends MeizuPushReceiver {
}
