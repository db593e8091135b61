/*
 * Runs a grid-powered generator that fills nine output slots with fixed items on a slow cycle. The
 * tile joins the Extra Utilities 2 PowerManager when it loads on the server and leaves it when
 * removed or unloaded. The manager reports grid state through powerChanged, and the update method
 * only produces items while that flag is set. Slot index i lines up with the static item array and
 * with the config arrays processPerItem and rfPerItem, so all three must keep the same order. The
 * energy buffer and process counter persist through NBT, and both the item handler and the energy
 * storage are offered on every face.
 */
package com.dravinix.mteu.tile;

import com.dravinix.mteu.config.Config;
import com.mojang.authlib.GameProfile;
import com.rwtema.extrautils2.backend.entries.XU2Entries;
import com.rwtema.extrautils2.power.Freq;
import com.rwtema.extrautils2.power.IPower;
import com.rwtema.extrautils2.power.IWorldPowerMultiplier;
import com.rwtema.extrautils2.power.PowerManager;
import com.rwtema.extrautils2.tile.XUTile;
import com.rwtema.extrautils2.utils.helpers.NBTHelper;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.EnergyStorage;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

import ru.nikitavov.starngelib.api.tile.TileWithInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.CommonInventory;

public class TileCobbleGenerator extends TileWithInventory implements IPower {

    /**
     * Built once by getItems and shared by every generator; index i is the item made into output
     * slot i.
     */
    protected static ItemStack[] items;

    public static final String TAG_ENERGY_STORAGE = "EnergyStorage";
    public static final String TAG_PROCESS = "Process";

    public static final String TAG_FREQUENCY = "Frequency";
    public static final String TAG_OWNER = "Owner";

    protected int frequency;
    protected GameProfile owner;

    private int process = 0;
    private boolean powered;

    /**
     * Sized from getItems() during field initialisation, so the XU2 compressed cobblestone entry
     * must be available before the first tile is constructed.
     */
    private final CommonInventory inventoryOutput = new CommonInventory(getItems().length, false, true, false, true);

    /**
     * Capacity comes from the config; when energyNeeded is set, each item made drains its
     * rfPerItem entry from this buffer.
     */
    private final EnergyStorage inventoryEnergy = new EnergyStorage(Config.COBBLEGEN.energyBuffer);

    /**
     * The world and block state are ignored; construction always goes through the no-argument
     * constructor.
     */
    public TileCobbleGenerator(final World world, final IBlockState blockState) {
        this();
    }

    public TileCobbleGenerator() {
        inventoryComponent.initInventory(inventoryOutput);
    }

    @Override
    public void onBlockPlacedBy(World worldIn, BlockPos pos, @Nonnull IBlockState state, EntityLivingBase placer, ItemStack stack) {
        // Frequency is taken only on the server and only for a player placer; otherwise it keeps
        // its default or saved value.
        if (!worldIn.field_72995_K) {
            if (placer instanceof EntityPlayerMP) {
                this.frequency = Freq.getBasePlayerFreq((EntityPlayerMP) placer);
            }
        }
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Registration happens only on the server, while the removal paths below unregister on
        // both tile removal and chunk unload.
        if (!field_145850_b.field_72995_K)
            PowerManager.instance.addPowerHandler(this);
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        PowerManager.instance.removePowerHandler(this);
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        PowerManager.instance.removePowerHandler(this);
    }

    /**
     * One process every 20 ticks of world time while the grid powers the machine. Level i makes one
     * item into slot i each time the count is a multiple of PROCESS_PER_ITEM[i], when the slot has
     * room and, if ENERGY_NEEDED, the buffer holds its whole RF_PER_ITEM. The count wraps at the
     * largest PROCESS_PER_ITEM (exact for the default powers of four).
     */
    @Override
    public void func_73660_a() {
        super.func_73660_a();
        // Skips the client, an unpowered grid, and any tick whose world time is not a multiple of
        // 20.
        if (field_145850_b.field_72995_K || !powered || field_145850_b.func_82737_E() % 20 != 0)
            return;

        final int[] processPerItem = Config.COBBLEGEN.processPerItem;
        // Starts at 1 so an empty or all-zero config still gives a positive modulus.
        int maxProcess = 1;
        for (int p : processPerItem)
            maxProcess = Math.max(maxProcess, p);
        // Cycles through 1..maxProcess. Example: with a largest value of 64, process goes 63, 64,
        // 1, so a slot set to 4 fires at 4, 8, up to 64, and then at 4 again.
        process = process % maxProcess + 1;

        for (int i = 0; i < getItems().length; i++) {
            // Skips the slot when it is not its turn, or when a simulated insert of one item
            // leaves a remainder, meaning the slot lacks room.
            if (process % processPerItem[i] != 0
                    || !inventoryOutput.insertItem(i, getItems()[i].func_77946_l(), true, true).func_190926_b())
                continue;
            if (Config.COBBLEGEN.energyNeeded) {
                final int rf = Config.COBBLEGEN.rfPerItem[i];
                // The simulated extract checks for the full amount first, so a short buffer is not
                // partly drained. Example: with rf 50 and 30 stored, the slot is skipped and all
                // 30 remain.
                if (inventoryEnergy.extractEnergy(rf, true) < rf)
                    continue;
                inventoryEnergy.extractEnergy(rf, false);
            }
            // Inserts a copy, so the shared template in items is never handed to the inventory.
            inventoryOutput.insertItem(i, getItems()[i].func_77946_l(), false, true);
        }
        // Runs after every processed cycle, even when no slot produced anything.
        func_70296_d();
    }

    @Override
    public void func_145839_a(final NBTTagCompound nbt) {
        super.func_145839_a(nbt);

        // Tags are read only when present, so a compound without them leaves the current buffer
        // and counter as they are.
        if (nbt.func_74764_b(TAG_ENERGY_STORAGE)) {
            CapabilityEnergy.ENERGY.readNBT(inventoryEnergy, null, nbt.func_74781_a(TAG_ENERGY_STORAGE));
        }

        if (nbt.func_74764_b(TAG_PROCESS)) {
            this.process = nbt.func_74762_e(TAG_PROCESS);
        }

        this.frequency = nbt.func_74762_e(TAG_FREQUENCY);
        this.owner = NBTHelper.profileFromNBT(nbt.func_74775_l(TAG_OWNER));
    }

    @Override
    public NBTTagCompound func_189515_b(final NBTTagCompound nbt) {
        final NBTBase storage = CapabilityEnergy.ENERGY.writeNBT(inventoryEnergy, null);
        // Falls back to an empty compound when the capability writes nothing, so the tag is always
        // stored.
        nbt.func_74782_a(TAG_ENERGY_STORAGE, storage == null ? new NBTTagCompound() : storage);

        nbt.func_74768_a(TAG_PROCESS, process);

        nbt.func_74768_a(TAG_FREQUENCY, frequency);
        if (owner != null) {
            nbt.func_74782_a(TAG_OWNER, NBTHelper.proifleToNBT(owner));
        }

        // Own tags are written before delegating, and the compound returned by super is passed on.
        return super.func_189515_b(nbt);
    }

    @Override
    public String getInventoryName() {
        return "volcanic_compressor_inventory";
    }

    @Override
    public void initInventoriesFilter() {
    }

    @Override
    protected IItemHandlerModifiable[] collectInputAndOutputInventories() {
        return new IItemHandlerModifiable[]{inventoryOutput};
    }

    @Override
    protected void initCapability() {
        addCapabilityInAllFace(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, inventoryInputAndOutput);
        addCapabilityInAllFace(CapabilityEnergy.ENERGY, inventoryEnergy);
    }

    @Override
    public float getPower() {
        // The draw is the configured constant whether or not the machine has work.
        return getGpConsumption();
    }

    @Override
    public IWorldPowerMultiplier getMultiplier() {
        return IWorldPowerMultiplier.CONSTANT;
    }

    @Override
    public int frequency() {
        return frequency;
    }

    @Override
    public void powerChanged(final boolean powered) {
        this.powered = powered;
    }

    @Nullable
    @Override
    public World world() {
        return func_145831_w();
    }

    @Override
    public String getName() {
        // Reads the name from the block at this tile's position, so the world and position must
        // already be set.
        return field_145850_b.func_180495_p(field_174879_c).func_177230_c().func_149739_a();
    }

    @Override
    public boolean isLoaded() {
        return XUTile.isLoaded(this);
    }

    @Nullable
    @Override
    public BlockPos getLocation() {
        return func_174877_v();
    }

    /**
     * Lazy initialisation with no synchronisation; the array order fixes which slot index, and
     * which config entry, each item belongs to.
     */
    protected static ItemStack[] getItems() {
        if (items == null) {
            final Item compressedCobble = XU2Entries.compressedCobblestone.get().func_77973_b();
            items = new ItemStack[]{new ItemStack(Blocks.field_150347_e),
                    new ItemStack(compressedCobble),
                    new ItemStack(compressedCobble, 1, 1),
                    new ItemStack(compressedCobble, 1, 2),
                    new ItemStack(compressedCobble, 1, 3),
                    new ItemStack(compressedCobble, 1, 4),
                    new ItemStack(compressedCobble, 1, 5),
                    new ItemStack(compressedCobble, 1, 6),
                    new ItemStack(compressedCobble, 1, 7)};
        }
        return items;
    }

    public static int getGpConsumption() {
        return Config.COBBLEGEN.gpConsumption;
    }

}
