/*
 * Formats an int with the grouping separators of the default locale.
 */
package com.belbedor.app.utils;

public class PersianNumber {
    public static String commaSeparated(int value) {
        return String.format("%,d", value);
    }
}
