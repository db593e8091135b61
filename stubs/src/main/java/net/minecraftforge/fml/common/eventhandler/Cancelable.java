// Stand-in for FML 1.12.2's net.minecraftforge.fml.common.eventhandler.Cancelable (plain replacement, see README).
package net.minecraftforge.fml.common.eventhandler;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Inherited
public @interface Cancelable {
}
