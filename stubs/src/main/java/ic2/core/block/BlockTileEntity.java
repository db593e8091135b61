// Stand-in for IC2's ic2.core.block.BlockTileEntity (plain replacement, see README).
package ic2.core.block;

import com.google.common.base.Optional;

import ic2.core.ref.MetaTeBlock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyHelper;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.util.EnumFacing;

/**
 * A block whose states are (type, facing): one MetaTeBlock per ITeBlock given to the constructor,
 * and a facing. Only the state side is stood in for (no tiles, no items).
 */
public class BlockTileEntity extends Block {
    public static final IProperty<EnumFacing> facingProperty = PropertyDirection.func_177714_a("facing");

    /** Block's constructor asks for the state container before this class's fields are set. */
    private static final ThreadLocal<TypeProperty> PENDING = new ThreadLocal<>();

    private final TypeProperty typeProperty;

    public BlockTileEntity(Material material, ITeBlock... teBlocks) {
        super(prepare(material, teBlocks));
        this.typeProperty = PENDING.get();
        PENDING.remove();
    }

    private static Material prepare(Material material, ITeBlock[] teBlocks) {
        List<MetaTeBlock> values = new ArrayList<>();
        for (int i = 0; i < teBlocks.length; i++) values.add(new MetaTeBlock(teBlocks[i], i));
        PENDING.set(new TypeProperty(values));
        return material;
    }

    public IProperty<MetaTeBlock> getTypeProperty() {
        return typeProperty;
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        TypeProperty type = typeProperty != null ? typeProperty : PENDING.get();
        return new BlockStateContainer(this, type, facingProperty);
    }

    private static final class TypeProperty extends PropertyHelper<MetaTeBlock> {
        private final List<MetaTeBlock> values;

        TypeProperty(List<MetaTeBlock> values) {
            super("type", MetaTeBlock.class);
            this.values = Collections.unmodifiableList(values);
        }

        @Override
        public Collection<MetaTeBlock> func_177700_c() {
            return values;
        }

        @Override
        public Optional<MetaTeBlock> func_185929_b(String name) {
            for (MetaTeBlock v : values) if (v.getName().equals(name)) return Optional.of(v);
            return Optional.absent();
        }

        @Override
        public String func_177702_a(MetaTeBlock value) {
            return value.getName();
        }
    }
}
