/*
 * Lets a host be told which back-handling fragment is currently selected.
 */
package com.sellalix.zhaobiao.expand;

import com.sellalix.zhaobiao.base.BackHandledFragment;

public interface BackHandledInterface {
    public abstract void setSelectedFragment(BackHandledFragment backHandledFragment);
}
