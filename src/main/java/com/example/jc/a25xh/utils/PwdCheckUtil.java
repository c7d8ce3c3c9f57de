package com.example.jc.a25xh.utils;

/**
 * Password rule: at least one letter and at least one digit.
 */
public class PwdCheckUtil {

    public static boolean isLetterDigit(String str) {
        boolean hasDigit = false;
        boolean hasLetter = false;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c >= '0' && c <= '9') {
                hasDigit = true;
            } else if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                hasLetter = true;
            }
        }
        return hasDigit && hasLetter;
    }
}
