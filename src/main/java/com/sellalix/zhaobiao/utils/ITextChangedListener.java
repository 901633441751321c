/*
 * Gives the two unused TextWatcher callbacks empty defaults, so implementations, including
 * lambdas, supply only afterTextChanged.
 */
package com.sellalix.zhaobiao.utils;

import android.text.TextWatcher;

/**
 * A TextWatcher that needs only afterTextChanged.
 */
public interface ITextChangedListener extends TextWatcher {

    @Override
    default void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    default void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
