// Stand-in for IC2's ic2.core.ref.MetaTeBlock (plain replacement, see README).
package ic2.core.ref;

import ic2.core.block.ITeBlock;

import java.util.Locale;

/** A value of BlockTileEntity's type property: which ITeBlock a block state shows. Ordered by index. */
public final class MetaTeBlock implements Comparable<MetaTeBlock> {
    public final ITeBlock teBlock;
    private final int index;

    public MetaTeBlock(ITeBlock teBlock, int index) {
        this.teBlock = teBlock;
        this.index = index;
    }

    public String getName() {
        return teBlock.toString().toLowerCase(Locale.ROOT);
    }

    @Override
    public int compareTo(MetaTeBlock o) {
        return Integer.compare(index, o.index);
    }

    @Override
    public String toString() {
        return getName();
    }
}
