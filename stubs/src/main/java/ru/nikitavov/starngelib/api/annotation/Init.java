// Stand-in for StrangeLib's ru.nikitavov.starngelib.api.annotation.Init (plain replacement, see README).
package ru.nikitavov.starngelib.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On a public static no-arg method: AbstractMainMod of the mod with id modId calls it at its stage,
 * in the pre* hook of that stage when beforeEvent is true, else in the post* hook.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Init {
    Stage stage() default Stage.INIT;

    String modId();

    boolean beforeEvent() default false;

    enum Stage { PRE_INIT, INIT, POST_INIT, LOAD_COMPLETE }
}
