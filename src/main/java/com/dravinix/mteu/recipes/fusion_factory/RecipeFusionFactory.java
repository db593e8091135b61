/*
 * Defines a four-slot fusion factory recipe: four input StackPrototypes, a catalyst stack, one
 * output stack, a time value and two consumption values. makeRecipe builds a recipe from the first
 * usable candidate output, or returns null if there is none. The matching methods check slot i of
 * a given stack array against input[i], using null for slots the array does not reach. shrink then
 * takes each slot's count off the matching stack. The dummy output and dummy catalyst stacks are
 * built on first request and then cached on the instance.
 */
package com.dravinix.mteu.recipes.fusion_factory;

import com.dravinix.mteu.helper.StackPrototype;
import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class RecipeFusionFactory
{
	/**
	 * Sentinel recipe with four StackPrototype.EMPTY slots and a null output and catalyst. Its
	 * overrides reject every match and report zero counts and no valid stacks, so findRecipe can
	 * return it instead of null.
	 */
	public static final RecipeFusionFactory NULL = new RecipeFusionFactory(new StackPrototype[] {StackPrototype.EMPTY, StackPrototype.EMPTY, StackPrototype.EMPTY, StackPrototype.EMPTY}, 0, 0, 0, null, null)
	{
		@Override
		public boolean matches(ItemStack... stacks)
		{
			return false;
		}

		@Override
		public boolean matchesIgnoreCount(ItemStack... stacks)
		{
			return false;
		}

		@Override
		public boolean matches(ItemStack stack, int slot)
		{
			return false;
		}

		@Override
		public boolean matchesIgnoreCount(ItemStack stack, int slot)
		{
			return false;
		}

		@Override
		public ItemStack newOutputStack()
		{
			return ItemStack.field_190927_a;
		}

		@Override
		public int getInputCount(int slot)
		{
			return 0;
		}

		@Override
		public ImmutableSet<ItemStack> getValidStacks(int slot)
		{
			return ImmutableSet.of();
		}
	};

	/**
	 * Holds exactly four entries, which the constructor enforces, indexed by slot 0 to 3. getInput
	 * returns this same array.
	 */
	private final StackPrototype[] input;
	private final ItemStack output;
	private final ItemStack catalyst;

	/**
	 * Filled lazily by getDummyOutputStack and reused on later calls, unlike newOutputStack, which
	 * builds a new stack on every call.
	 */
	private ItemStack dummyOutput;
	private ItemStack dummyCatalyst;

	private final int time, gpConsumption, rfConsumption;

	/**
	 * Returns null when no entry in validOutputs is usable; addRecipe skips null, so the result
	 * can be passed to it directly.
	 */
	public static RecipeFusionFactory makeRecipe(ItemStack catalyst, StackPrototype input0, StackPrototype input1, StackPrototype input2, StackPrototype input3, int time, int gpConsumption, int rfConsumption, ItemStack... validOutputs)
	{
		ItemStack output = firstNotNull(validOutputs);

		if(output == null || output.func_190926_b())
			return null;

		return new RecipeFusionFactory(new StackPrototype[] {input0, input1, input2, input3}, time, gpConsumption, rfConsumption, output, catalyst);
	}

	private RecipeFusionFactory(StackPrototype[] input, int time, int gpConsumption, int rfConsumption, ItemStack output, ItemStack catalyst)
	{
		// Every method indexes input by slot and loops a fixed four times, so any other length
		// would break them.
		if(input.length != 4)
			throw new IllegalArgumentException("RecipeFusionFactory constructor arg input must have length 4, given " + input.length);

		this.input = input;
		this.output = output;
		this.catalyst = catalyst;

		this.time = time;
		this.gpConsumption = gpConsumption;
		this.rfConsumption = rfConsumption;
	}

	@SideOnly(Side.CLIENT)
	public StackPrototype[] getInput()
	{
		return this.input;
	}

	@Nullable
	private static ItemStack firstNotNull(ItemStack... stacks)
	{
		for(ItemStack stack : stacks)
			if(stack != null && !stack.func_190926_b())
				return stack;

		return null;
	}

	public boolean matches(ItemStack... stacks)
	{
		// Slots past the end of stacks are matched against null. For example, with two stacks
		// given, slots 2 and 3 are tested with null.
		for(int i = 0; i < 4; i++)
			if(!matches(i >= stacks.length ? null : stacks[i], i))
				return false;

		return true;
	}

	/**
	 * Meant to run after a successful match. It subtracts input[i].count from stacks[i] only when
	 * the slot count is above zero and the array reaches slot i; a stack of 10 with count 3 leaves
	 * 7. A null entry in a reached slot with a positive count would throw.
	 */
	public void shrink(ItemStack... stacks)
	{
		for(int i = 0; i < 4; i++)
			if(i < stacks.length && input[i].count > 0)
				stacks[i].func_190918_g(input[i].count);
	}

	public boolean matchesIgnoreCount(ItemStack... stacks)
	{
		for(int i = 0; i < 4; i++)
			if(!matchesIgnoreCount(i >= stacks.length ? null : stacks[i], i))
				return false;

		return true;
	}

	/**
	 * slot must be 0 to 3, or the array access throws.
	 */
	public boolean matches(ItemStack stack, int slot)
	{
		return input[slot].matches(stack);
	}

	public boolean matchesIgnoreCount(ItemStack stack, int slot)
	{
		return input[slot].matchesIgnoreCount(stack);
	}

	public ItemStack newOutputStack()
	{
		return output == null ? ItemStack.field_190927_a : output.func_77946_l();
	}

	public ItemStack getDummyOutputStack()
	{
		if(dummyOutput == null)
			dummyOutput = newOutputStack();

		return dummyOutput;
	}

	/**
	 * The catalyst is copied once and cached. findRecipe compares catalysts against this cached
	 * stack.
	 */
	public ItemStack getDummyCatalyst()
	{
		if(dummyCatalyst == null)
			dummyCatalyst = catalyst == null ? ItemStack.field_190927_a : catalyst.func_77946_l();

		return dummyCatalyst;
	}

	public int getInputCount(int slot)
	{
		return input[slot].count;
	}

	public ImmutableSet<ItemStack> getValidStacks(int slot)
	{
		return input[slot].getValidStacks();
	}

	public int getTime()
	{
		return time;
	}

	public int getGpConsumption()
	{
		return gpConsumption;
	}

	public int getRfConsumption()
	{
		return rfConsumption;
	}
}
