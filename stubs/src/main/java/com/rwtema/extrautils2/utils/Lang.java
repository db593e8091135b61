// Stand-in for Extra Utilities 2's com.rwtema.extrautils2.utils.Lang (plain replacement, see README).
package com.rwtema.extrautils2.utils;

import java.util.Locale;

import net.minecraft.util.text.translation.I18n;

/** The English text is its own lang key (chosen here): a lang file may translate it, else it comes back as is. */
public class Lang {
    public static String translate(String text) {
        return I18n.func_74838_a(text);
    }

    public static String translateArgs(String format, Object... args) {
        return String.format(Locale.ROOT, translate(format), args);
    }
}
