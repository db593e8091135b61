// Stand-in for Minecraft 1.12.2's net.minecraft.client.resources.I18n (plain replacement, see README).
package net.minecraft.client.resources;

import java.util.IllegalFormatException;

/** Client translation: formats the text that the common reader (util.text.translation.I18n) finds. */
public class I18n {
    public static String func_135052_a(String key, Object... args) {
        String text = net.minecraft.util.text.translation.I18n.func_74838_a(key);
        if (args == null || args.length == 0) return text;
        try {
            return String.format(text, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + text;
        }
    }

    public static boolean func_188566_a(String key) {
        return net.minecraft.util.text.translation.I18n.func_94522_b(key);
    }
}
