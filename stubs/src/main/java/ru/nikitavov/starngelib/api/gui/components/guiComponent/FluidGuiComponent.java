// Stand-in for StrangeLib's ru.nikitavov.starngelib.api.gui.components.guiComponent.FluidGuiComponent (plain replacement, see README).
package ru.nikitavov.starngelib.api.gui.components.guiComponent;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fluids.FluidStack;

import ru.nikitavov.starngelib.api.gui.GuiForTile;
import ru.nikitavov.starngelib.util.fluiduitl.CommonFluidTank;

/**
 * A tank on a screen. Args: (gui, absX, absY, texU, texV, relX, relY, width, height, tank); the
 * hover area is absX, absY, width x height (the mod passes 16 x 56). Draws nothing; its tip shows
 * the fluid's name and "amount / capacity mB", or "Empty".
 */
public class FluidGuiComponent extends GuiComponent {
    protected final ContourComponent.Square area;
    protected final int relX;
    protected final int relY;
    protected final int texU;
    protected final int texV;
    protected final CommonFluidTank tank;

    public FluidGuiComponent(GuiForTile<?, ?> gui, int x, int y, int texU, int texV, int relX, int relY, int width, int height, CommonFluidTank tank) {
        super(gui);
        this.area = new ContourComponent.Square(x, y, width, height);
        this.texU = texU;
        this.texV = texV;
        this.relX = relX;
        this.relY = relY;
        this.tank = tank;
    }

    public List<String> getTip() {
        List<String> lines = new ArrayList<>();
        FluidStack fluid = tank.getFluid();
        if (fluid == null || fluid.amount <= 0) lines.add("Empty");
        else {
            lines.add(fluid.getLocalizedName());
            lines.add(fluid.amount + " / " + tank.getCapacity() + " mB");
        }
        return lines;
    }

    @Override
    public void drawTip(int mouseX, int mouseY) {
        if (area.isBound(mouseX, mouseY)) gui.func_146283_a(getTip(), mouseX, mouseY);
    }
}
