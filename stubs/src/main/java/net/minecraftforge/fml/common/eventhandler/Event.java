// Stand-in for FML 1.12.2's net.minecraftforge.fml.common.eventhandler.Event (plain replacement, see README).
package net.minecraftforge.fml.common.eventhandler;

public class Event {
    private boolean canceled;

    /** An event can be canceled when its class (or a superclass) carries @Cancelable. */
    public boolean isCancelable() {
        return getClass().isAnnotationPresent(Cancelable.class);
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) throw new UnsupportedOperationException("Event " + getClass().getName() + " is not cancelable");
        canceled = cancel;
    }
}
