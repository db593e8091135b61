// Stand-in for CraftTweaker's crafttweaker.IAction (plain replacement, see README).
package crafttweaker;

public interface IAction {
    void apply();

    String describe();

    default boolean validate() {
        return true;
    }
}
