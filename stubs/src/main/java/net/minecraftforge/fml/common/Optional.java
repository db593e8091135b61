// Stand-in for FML 1.12.2's net.minecraftforge.fml.common.Optional (plain replacement, see README).
package net.minecraftforge.fml.common;

import java.lang.annotation.*;

/** Markers only: the stand-in rewrites no bytecode, so nothing is stripped when the mod is absent. */
public final class Optional {
    private Optional() {
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @Repeatable(InterfaceList.class)
    public @interface Interface {
        String iface();

        String modid();

        boolean striprefs() default false;
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface InterfaceList {
        Interface[] value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface Method {
        String modid();
    }
}
