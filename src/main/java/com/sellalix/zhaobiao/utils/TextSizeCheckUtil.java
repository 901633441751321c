/*
 * One shared TextWatcher is attached to every watched field. Each edit, and each change of fields
 * or listener, reruns check, which pushes the all-filled result to the button and the listener.
 * getInstance builds a new, independent object each time, and removeWatcher detaches it from its
 * fields.
 */
package com.sellalix.zhaobiao.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * Watches a set of fields and reports whether all of them hold text, enabling the button given by
 * setBtn accordingly.
 */
public class TextSizeCheckUtil {

    private View btn;
    /**
     * Starting with an empty array lets removeWatcher and check run before any fields are given;
     * with no fields, check reports true.
     */
    private EditText[] editTexts = new EditText[0];
    private IEditTextsChangeListener listener;
    private final TextWatcher watcher = new ITextChangedListener() {
        @Override
        public void afterTextChanged(Editable s) {
            check();
        }
    };

    public static TextSizeCheckUtil getInstance() {
        return new TextSizeCheckUtil();
    }

    public TextSizeCheckUtil setBtn(View btn) {
        this.btn = btn;
        return this;
    }

    /**
     * Watches these fields instead of the ones given before.
     */
    public TextSizeCheckUtil addAllEditText(EditText... editTexts) {
        // Detaching the old fields first stops their edits from triggering check against the new
        // set.
        removeWatcher();
        this.editTexts = editTexts;
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(watcher);
        }
        check();
        return this;
    }

    public TextSizeCheckUtil setChangeListener(IEditTextsChangeListener listener) {
        this.listener = listener;
        check();
        return this;
    }

    public void removeWatcher() {
        for (EditText editText : editTexts) {
            editText.removeTextChangedListener(watcher);
        }
    }

    /**
     * Stops at the first empty field: fields "a", "", "b" give false and disable the button. With
     * neither btn nor listener set, it has no effect.
     */
    private void check() {
        boolean isAllHasContent = true;
        for (EditText editText : editTexts) {
            if (TextUtils.isEmpty(editText.getText())) {
                isAllHasContent = false;
                break;
            }
        }
        if (btn != null) {
            btn.setEnabled(isAllHasContent);
        }
        if (listener != null) {
            listener.textChange(isAllHasContent);
        }
    }

    public interface IEditTextsChangeListener {
        void textChange(boolean isAllHasContent);
    }
}
