// Stand-in for StrangeLib's ru.nikitavov.starngelib.api.annotation.FieldProvide (plain replacement, see README).
package ru.nikitavov.starngelib.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import ru.nikitavov.starngelib.util.reflection.TypeProvider;

/**
 * A tile field saved to NBT and/or put in the sync tag (see TileWithComponent). name: the NBT key
 * (empty = the field's own name); for a component field also its ComponentHandler id.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldProvide {
    String name() default "";

    TypeProvider type() default TypeProvider.ALL;
}
