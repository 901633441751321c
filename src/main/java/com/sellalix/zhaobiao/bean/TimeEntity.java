package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

/**
 * 搜索条件里的时间项 (AllEntity.time). No caller reads its fields.
 */
public class TimeEntity implements Serializable {
}
