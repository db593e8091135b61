// Stand-in for Extra Utilities 2's com.rwtema.extrautils2.power.Freq (plain replacement, see README).
package com.rwtema.extrautils2.power;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayerMP;

public class Freq {
    /**
     * One stable frequency per player: the hash of the GameProfile id (of the name when the id is
     * absent). 0 is the frequency of unowned tiles, so a hash of 0 becomes 1.
     */
    public static int getBasePlayerFreq(EntityPlayerMP player) {
        GameProfile profile = player.func_146103_bH();
        int f = profile.getId() != null ? profile.getId().hashCode() : String.valueOf(profile.getName()).hashCode();
        return f == 0 ? 1 : f;
    }
}
