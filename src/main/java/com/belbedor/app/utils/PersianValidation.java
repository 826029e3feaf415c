package com.belbedor.app.utils;

public class PersianValidation {

    /**
     * Ten digits, not all the same, and the last one is the check digit: with r the sum of the
     * first nine digits weighted 10 down to 2, mod 11, the check digit is r when r < 2, else 11 - r.
     */
    public static boolean isValidIranianNationalCode(String code) {
        if (code == null || !code.matches("\\d{10}") || code.chars().distinct().count() == 1) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += (code.charAt(i) - '0') * (10 - i);
        }
        int r = sum % 11;
        return code.charAt(9) - '0' == (r < 2 ? r : 11 - r);
    }
}
