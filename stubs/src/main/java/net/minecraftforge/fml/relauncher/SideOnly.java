// Stand-in for FML 1.12.2's net.minecraftforge.fml.relauncher.SideOnly (plain replacement, see README).
package net.minecraftforge.fml.relauncher;

import java.lang.annotation.*;

/** Marker only: the stand-in strips nothing, every member exists on both sides. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.FIELD, ElementType.CONSTRUCTOR})
public @interface SideOnly {
    Side value();
}
