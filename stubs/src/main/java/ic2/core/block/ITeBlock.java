// Stand-in for IC2's ic2.core.block.ITeBlock (plain replacement, see README).
package ic2.core.block;

/** One kind of IC2 tile block (an enum constant in IC2 and its addons); a value of BlockTileEntity's type property. */
public interface ITeBlock {
}
