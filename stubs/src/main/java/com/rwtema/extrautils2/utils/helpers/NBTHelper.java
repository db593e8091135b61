// Stand-in for Extra Utilities 2's com.rwtema.extrautils2.utils.helpers.NBTHelper (plain replacement, see README).
package com.rwtema.extrautils2.utils.helpers;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;

/** A GameProfile as a tag with "Name" and "UUID" (string); a tag holding neither reads back as null. */
public class NBTHelper {
    @Nullable
    public static GameProfile profileFromNBT(@Nullable NBTTagCompound tag) {
        if (tag == null) return null;
        String name = tag.func_74764_b("Name") ? tag.func_74779_i("Name") : null;
        UUID id = null;
        if (tag.func_74764_b("UUID")) {
            try {
                id = UUID.fromString(tag.func_74779_i("UUID"));
            } catch (IllegalArgumentException ignored) {
                // unreadable id: the profile keeps its name only
            }
        }
        if (id == null && name == null) return null;
        return new GameProfile(id, name);
    }

    public static NBTTagCompound proifleToNBT(@Nullable GameProfile profile) {
        NBTTagCompound tag = new NBTTagCompound();
        if (profile == null) return tag;
        if (profile.getName() != null) tag.func_74778_a("Name", profile.getName());
        if (profile.getId() != null) tag.func_74778_a("UUID", profile.getId().toString());
        return tag;
    }
}
