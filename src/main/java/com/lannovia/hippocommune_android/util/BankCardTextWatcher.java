/*
 * Keeps an EditText's text in groups of four characters separated by single spaces. It reformats
 * after every change and puts the cursor back after the same characters it followed. Only spaces
 * are dropped and re-added; every other character counts toward a group. bind is the only way to
 * attach it.
 */
package com.lannovia.hippocommune_android.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 银行卡号输入框：每 4 位数字后插入一个空格（取值时须去掉空格）
 */
public class BankCardTextWatcher implements TextWatcher {

    private final EditText editText;

    /**
     * Set while this watcher rewrites the text, because s.replace fires afterTextChanged again.
     */
    private boolean formatting;

    private BankCardTextWatcher(EditText editText) {
        this.editText = editText;
    }

    public static void bind(EditText editText) {
        editText.addTextChangedListener(new BankCardTextWatcher(editText));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String text = s.toString();
        String digits = text.replace(" ", "");
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
        }
        if (formatted.toString().equals(text)) {
            return;
        }
        // 光标留在原来位置之前的那些数字之后
        int selection = editText.getSelectionEnd();
        int digitsBefore = selection < 0 ? digits.length()
                : text.substring(0, Math.min(selection, text.length())).replace(" ", "").length();
        // One space follows each full group before the cursor. With 9 characters before it the
        // cursor goes to 9 + 8/4 = 11; with 4 it goes to 4 + 3/4 = 4, before the space that
        // follows a finished group.
        int cursor = digitsBefore + (digitsBefore > 0 ? (digitsBefore - 1) / 4 : 0);
        formatting = true;
        s.replace(0, s.length(), formatted);
        formatting = false;
        editText.setSelection(Math.min(cursor, s.length()));
    }
}
