// Stand-in for Extra Utilities 2's com.rwtema.extrautils2.utils.helpers.StringHelper (plain replacement, see README).
package com.rwtema.extrautils2.utils.helpers;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** Numbers with thousands separators and at most two decimals; percents with at most one (chosen here). */
public class StringHelper {
    private static final DecimalFormatSymbols SYMBOLS = DecimalFormatSymbols.getInstance(Locale.ENGLISH);

    public static String format(float value) {
        return new DecimalFormat("#,##0.##", SYMBOLS).format(value);
    }

    public static String formatPercent(double value) {
        return new DecimalFormat("0.#%", SYMBOLS).format(value);
    }
}
