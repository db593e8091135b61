// Stand-in for FML 1.12.2's net.minecraftforge.fml.common.network.internal.FMLNetworkHandler (plain replacement, see README).
package net.minecraftforge.fml.common.network.internal;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

/**
 * No network: the server container and (on the CLIENT side) the client screen live in one JVM.
 * The client container hears the server container through a listener that copies what would
 * have been sent in packets.
 */
public class FMLNetworkHandler {
    /**
     * Static, so one counter is shared by every player and every mod; vanilla keeps a separate
     * window id counter on each server player.
     */
    private static int lastWindowId;

    public static void openGui(EntityPlayer player, Object mod, int modGuiId, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        if (handler == null) {
            System.err.println("[FMLNetworkHandler] no gui handler registered for " + mod);
            return;
        }
        Object server = handler.getServerGuiElement(modGuiId, player, world, x, y, z);
        Container serverContainer = null;
        int windowId = 0;
        if (server instanceof Container) {
            serverContainer = (Container) server;
            lastWindowId = lastWindowId % 100 + 1; // vanilla cycles window ids 1..100
            windowId = lastWindowId;
            serverContainer.field_75152_c = windowId;
            player.field_71070_bA = serverContainer;
            if (player instanceof IContainerListener) serverContainer.func_75132_a((IContainerListener) player);
        }
        if (FMLCommonHandler.instance().getSide() != Side.CLIENT) return;
        Object client = handler.getClientGuiElement(modGuiId, player, world, x, y, z);
        if (client instanceof GuiContainer && serverContainer != null) {
            Container clientContainer = ((GuiContainer) client).field_147002_h;
            if (clientContainer != serverContainer) {
                clientContainer.field_75152_c = windowId;
                serverContainer.func_75132_a(new Forwarder(clientContainer));
            }
        }
        if (client instanceof GuiScreen && Minecraft.func_71410_x() != null)
            Minecraft.func_71410_x().func_147108_a((GuiScreen) client);
    }

    /** Copies slot contents and window properties of the server container into the client container. */
    private static final class Forwarder implements IContainerListener {
        private final Container client;

        Forwarder(Container client) {
            this.client = client;
        }

        @Override
        public void func_71110_a(Container container, NonNullList<ItemStack> items) {
            for (int i = 0; i < items.size(); i++) client.func_75141_a(i, items.get(i).func_77946_l());
        }

        @Override
        public void func_71111_a(Container container, int slot, ItemStack stack) {
            client.func_75141_a(slot, stack.func_77946_l());
        }

        @Override
        public void func_71112_a(Container container, int property, int value) {
            client.func_75137_b(property, value);
        }

        /**
         * Left empty, so the full set of window properties that a container may hand a new
         * listener is not copied to the client container; vanilla's server player sends each of
         * those properties to its client.
         */
        @Override
        public void func_175173_a(Container container, IInventory inventory) {
        }
    }
}
