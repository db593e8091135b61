package example;

import com.dravinix.mteu.MoreThanExtraUtils;
import com.dravinix.mteu.Reference;

import java.io.File;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

/**
 * The start: does Forge's part and no more. Loads the mod through the stand-in loader on the client
 * side (config under run/config) and prints what it registered.
 */
public class Start {

    public static void main(String[] args) {
        File configDir = new File("run/config");
        configDir.mkdirs();
        Loader.load(MoreThanExtraUtils.class, Side.CLIENT, configDir);

        System.out.println("== Blocks under " + Reference.MOD_ID);
        for (ResourceLocation id : Block.field_149771_c.func_148742_b())
            if (Reference.MOD_ID.equals(id.func_110624_b())) System.out.println("  " + id);
        System.out.println("== Items under " + Reference.MOD_ID);
        for (ResourceLocation id : Item.field_150901_e.func_148742_b())
            if (Reference.MOD_ID.equals(id.func_110624_b())) System.out.println("  " + id);
        System.out.println("== Tile entities under " + Reference.MOD_ID);
        for (ResourceLocation id : TileEntity.field_190562_f.func_148742_b())
            if (Reference.MOD_ID.equals(id.func_110624_b())) System.out.println("  " + id);
        System.out.println("== GUI handler: " + NetworkRegistry.INSTANCE.getGuiHandler(Reference.MOD_ID));
        System.out.println("== Config files");
        for (String name : new String[] {"mteu.cfg", "mteu/resource_generators.json", "mteu/solar_mills.json"})
            System.out.println("  " + new File(configDir, name) + (new File(configDir, name).exists() ? " (written)" : " (missing)"));
    }
}
