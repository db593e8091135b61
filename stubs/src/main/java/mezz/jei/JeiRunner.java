// Stand-in only (no such class in JEI): runs the @JEIPlugin classes the way JEI would and keeps what they register.
package mezz.jei;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.annotation.Nullable;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IJeiHelpers;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.JEIPlugin;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IDrawableAnimated;
import mezz.jei.api.gui.IDrawableBuilder;
import mezz.jei.api.gui.IDrawableStatic;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IIngredientType;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeCategoryRegistration;
import mezz.jei.api.recipe.IRecipeWrapper;
import mezz.jei.api.recipe.IRecipeWrapperFactory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;

/**
 * Finds the @JEIPlugin classes in the stand-in loader's annotation table (so call it after
 * Loader.load), constructs them, calls registerCategories on all, then register on all, then turns
 * every registered recipe into its wrapper and records the ingredients each wrapper reports.
 * Chosen where JEI leaves it open: a failing plugin is not caught (the exception reaches the
 * caller); a recipe no factory handles (and that is no IRecipeWrapper itself) is listed in
 * getUnhandled() instead of being dropped silently.
 */
public final class JeiRunner {
    private final List<IModPlugin> plugins = new ArrayList<>();
    private final Map<String, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    private final Map<String, List<Object>> recipes = new LinkedHashMap<>();
    private final List<Handler<?>> handlers = new ArrayList<>();
    private final Map<String, List<Object>> catalysts = new LinkedHashMap<>();
    private final List<ClickArea> clickAreas = new ArrayList<>();
    private final Map<String, List<IRecipeWrapper>> wrappers = new LinkedHashMap<>();
    private final Map<String, List<RecordedIngredients>> ingredients = new LinkedHashMap<>();
    private final List<String> unhandled = new ArrayList<>();
    private final GuiHelper guiHelper = new GuiHelper();

    public static JeiRunner run() {
        JeiRunner runner = new JeiRunner();
        Set<String> names = new TreeSet<>();
        Loader.instance().getAsmData().getAll(JEIPlugin.class.getName()).forEach(d -> names.add(d.getClassName()));
        for (String name : names) {
            try {
                Class<?> c = Class.forName(name);
                if (!IModPlugin.class.isAssignableFrom(c)) {
                    throw new IllegalStateException("@JEIPlugin class is no IModPlugin: " + name);
                }
                runner.plugins.add((IModPlugin) c.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot construct JEI plugin " + name, e);
            }
        }
        Registration registration = runner.new Registration();
        for (IModPlugin plugin : runner.plugins) plugin.registerCategories(registration);
        Registry registry = runner.new Registry();
        for (IModPlugin plugin : runner.plugins) plugin.register(registry);
        runner.buildWrappers();
        return runner;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void buildWrappers() {
        for (Map.Entry<String, List<Object>> e : recipes.entrySet()) {
            String uid = e.getKey();
            List<IRecipeWrapper> ws = new ArrayList<>();
            List<RecordedIngredients> is = new ArrayList<>();
            for (Object recipe : e.getValue()) {
                IRecipeWrapper w = null;
                for (Handler h : handlers) {
                    if (h.uid.equals(uid) && h.recipeClass.isInstance(recipe)) {
                        w = h.factory.getRecipeWrapper(recipe);
                        break;
                    }
                }
                if (w == null && recipe instanceof IRecipeWrapper) w = (IRecipeWrapper) recipe;
                if (w == null) {
                    unhandled.add(uid + ": " + recipe);
                    continue;
                }
                RecordedIngredients ri = new RecordedIngredients();
                w.getIngredients(ri);
                ws.add(w);
                is.add(ri);
            }
            wrappers.put(uid, ws);
            ingredients.put(uid, is);
        }
    }

    public List<IModPlugin> getPlugins() { return Collections.unmodifiableList(plugins); }
    public Map<String, IRecipeCategory<?>> getCategories() { return Collections.unmodifiableMap(categories); }
    @Nullable public IRecipeCategory<?> getCategory(String uid) { return categories.get(uid); }
    /** The recipe objects as registered (before wrapping). */
    public List<Object> getRecipes(String uid) { return listOf(recipes, uid); }
    public List<IRecipeWrapper> getWrappers(String uid) { return listOf(wrappers, uid); }
    public List<RecordedIngredients> getIngredients(String uid) { return listOf(ingredients, uid); }
    public List<Object> getCatalysts(String uid) { return listOf(catalysts, uid); }
    public List<ClickArea> getClickAreas() { return Collections.unmodifiableList(clickAreas); }
    public List<String> getUnhandled() { return Collections.unmodifiableList(unhandled); }
    public IGuiHelper getGuiHelper() { return guiHelper; }

    /** Every uid something was registered under: categories first, then recipes, catalysts, click areas. */
    public Set<String> getUids() {
        Set<String> uids = new LinkedHashSet<>(categories.keySet());
        uids.addAll(recipes.keySet());
        uids.addAll(catalysts.keySet());
        for (ClickArea a : clickAreas) uids.addAll(a.uids);
        return uids;
    }

    /** Lays out recipe {@code index} of {@code uid} through its category's setRecipe. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Layout layout(String uid, int index) {
        IRecipeCategory category = categories.get(uid);
        if (category == null) throw new IllegalArgumentException("No category " + uid);
        Layout layout = new Layout();
        category.setRecipe(layout, getWrappers(uid).get(index), getIngredients(uid).get(index));
        return layout;
    }

    private static <T> List<T> listOf(Map<String, List<T>> map, String uid) {
        List<T> l = map.get(uid);
        return l == null ? Collections.<T>emptyList() : Collections.unmodifiableList(l);
    }

    public String describe() {
        StringBuilder sb = new StringBuilder();
        sb.append("JEI (stand-in): ").append(plugins.size()).append(" plugin(s), ")
                .append(categories.size()).append(" categories\n");
        for (IModPlugin p : plugins) sb.append("  plugin ").append(p.getClass().getName()).append('\n');
        for (String uid : getUids()) {
            IRecipeCategory<?> c = categories.get(uid);
            sb.append("[").append(uid).append("] ");
            if (c == null) {
                sb.append("(no category registered here)\n");
            } else {
                IDrawable bg = c.getBackground();
                sb.append('"').append(c.getTitle()).append("\" from \"").append(c.getModName()).append('"')
                        .append(bg == null ? ", no background" : ", background " + bg.getWidth() + "x" + bg.getHeight())
                        .append(c.getIcon() == null ? ", no icon" : ", icon").append('\n');
            }
            List<Object> cats = getCatalysts(uid);
            if (!cats.isEmpty()) {
                sb.append("  catalysts:");
                for (Object o : cats) sb.append(' ').append(text(o));
                sb.append('\n');
            }
            for (ClickArea a : clickAreas) {
                if (a.uids.contains(uid)) sb.append("  click area: ").append(a).append('\n');
            }
            List<RecordedIngredients> is = getIngredients(uid);
            if (recipes.containsKey(uid)) sb.append("  recipes: ").append(getRecipes(uid).size()).append('\n');
            for (int i = 0; i < is.size(); i++) sb.append("    #").append(i).append(' ').append(is.get(i)).append('\n');
        }
        for (String u : unhandled) sb.append("unhandled recipe ").append(u).append('\n');
        return sb.toString();
    }

    /** "2x minecraft:stone@1" for a stack; toString for anything else. */
    public static String text(@Nullable Object o) {
        if (!(o instanceof ItemStack)) return String.valueOf(o);
        ItemStack s = (ItemStack) o;
        if (s.func_190926_b()) return "empty";
        Object name = s.func_77973_b().getRegistryName();
        return s.func_190916_E() + "x " + (name == null ? s.func_77973_b() : name)
                + (s.func_77960_j() != 0 ? "@" + s.func_77960_j() : "");
    }

    static String listText(List<?> alternatives) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < alternatives.size(); i++) sb.append(i == 0 ? "" : " | ").append(text(alternatives.get(i)));
        return sb.append(']').toString();
    }

    private static final class Handler<T> {
        final Class<T> recipeClass;
        final IRecipeWrapperFactory<T> factory;
        final String uid;

        Handler(Class<T> recipeClass, IRecipeWrapperFactory<T> factory, String uid) {
            this.recipeClass = recipeClass;
            this.factory = factory;
            this.uid = uid;
        }
    }

    public static final class ClickArea {
        public final Class<? extends GuiContainer> guiClass;
        public final int x, y, width, height;
        public final List<String> uids;

        ClickArea(Class<? extends GuiContainer> guiClass, int x, int y, int width, int height, String[] uids) {
            this.guiClass = guiClass;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.uids = Collections.unmodifiableList(new ArrayList<>(Arrays.asList(uids)));
        }

        @Override
        public String toString() {
            return guiClass.getSimpleName() + " at " + x + "," + y + " size " + width + "x" + height;
        }
    }

    private final class Registration implements IRecipeCategoryRegistration, IJeiHelpers {
        @Override
        public IJeiHelpers getJeiHelpers() { return this; }

        @Override
        public IGuiHelper getGuiHelper() { return guiHelper; }

        @Override
        public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) {
            for (IRecipeCategory<?> c : recipeCategories) {
                if (categories.containsKey(c.getUid())) throw new IllegalStateException("Duplicate category uid " + c.getUid());
                categories.put(c.getUid(), c);
            }
        }
    }

    private final class Registry implements IModRegistry {
        @Override
        public void addRecipes(Collection<?> rs, String categoryUid) {
            recipes.computeIfAbsent(categoryUid, k -> new ArrayList<>()).addAll(rs);
        }

        @Override
        public <T> void handleRecipes(Class<T> recipeClass, IRecipeWrapperFactory<T> factory, String categoryUid) {
            handlers.add(new Handler<>(recipeClass, factory, categoryUid));
        }

        @Override
        public void addRecipeCatalyst(Object ingredient, String... categoryUids) {
            for (String uid : categoryUids) catalysts.computeIfAbsent(uid, k -> new ArrayList<>()).add(ingredient);
        }

        @Override
        public void addRecipeClickArea(Class<? extends GuiContainer> guiClass, int x, int y, int width, int height, String... categoryUids) {
            clickAreas.add(new ClickArea(guiClass, x, y, width, height, categoryUids));
        }
    }

    /** What a wrapper reported through getIngredients: per type, one list of alternatives per slot. */
    public static final class RecordedIngredients implements IIngredients {
        private final Map<IIngredientType<?>, List<List<?>>> inputs = new IdentityHashMap<>();
        private final Map<IIngredientType<?>, List<List<?>>> outputs = new IdentityHashMap<>();

        @Override
        public <T> void setInput(IIngredientType<T> type, T input) {
            inputs.put(type, Collections.<List<?>>singletonList(Collections.singletonList(input)));
        }

        @Override
        public <T> void setInputs(IIngredientType<T> type, List<T> in) {
            List<List<?>> l = new ArrayList<>();
            for (T t : in) l.add(Collections.singletonList(t));
            inputs.put(type, l);
        }

        @Override
        public <T> void setInputLists(IIngredientType<T> type, List<List<T>> in) {
            List<List<?>> l = new ArrayList<>();
            for (List<T> alternatives : in) l.add(new ArrayList<>(alternatives));
            inputs.put(type, l);
        }

        @Override
        public <T> void setOutput(IIngredientType<T> type, T output) {
            outputs.put(type, Collections.<List<?>>singletonList(Collections.singletonList(output)));
        }

        @SuppressWarnings("unchecked")
        public <T> List<List<T>> getInputs(IIngredientType<T> type) {
            List<List<?>> l = inputs.get(type);
            return l == null ? Collections.<List<T>>emptyList() : (List<List<T>>) (List<?>) l;
        }

        @SuppressWarnings("unchecked")
        public <T> List<List<T>> getOutputs(IIngredientType<T> type) {
            List<List<?>> l = outputs.get(type);
            return l == null ? Collections.<List<T>>emptyList() : (List<List<T>>) (List<?>) l;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("in:");
            for (List<ItemStack> slot : getInputs(VanillaTypes.ITEM)) sb.append(' ').append(listText(slot));
            sb.append(" -> out:");
            for (List<ItemStack> slot : getOutputs(VanillaTypes.ITEM)) sb.append(' ').append(listText(slot));
            return sb.toString();
        }
    }

    /** A recipe laid out by its category: slot index to position, role and stacks. */
    public static final class Layout implements IRecipeLayout, IGuiItemStackGroup {
        public final Map<Integer, Slot> slots = new LinkedHashMap<>();

        @Override
        public IGuiItemStackGroup getItemStacks() { return this; }

        @Override
        public void init(int slotIndex, boolean input, int x, int y) {
            slots.put(slotIndex, new Slot(input, x, y));
        }

        @Override
        public void set(int slotIndex, @Nullable ItemStack ingredient) {
            slot(slotIndex).stacks = ingredient == null ? new ArrayList<ItemStack>() : new ArrayList<>(Collections.singletonList(ingredient));
        }

        @Override
        public void set(int slotIndex, @Nullable List<ItemStack> ingredients) {
            slot(slotIndex).stacks = ingredients == null ? new ArrayList<ItemStack>() : new ArrayList<>(ingredients);
        }

        private Slot slot(int index) {
            Slot s = slots.get(index);
            if (s == null) throw new IllegalStateException("Slot " + index + " set before init");
            return s;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<Integer, Slot> e : slots.entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append(' ');
            return sb.toString().trim();
        }
    }

    public static final class Slot {
        public final boolean input;
        public final int x, y;
        public List<ItemStack> stacks = new ArrayList<>();

        Slot(boolean input, int x, int y) {
            this.input = input;
            this.x = x;
            this.y = y;
        }

        @Override
        public String toString() {
            return (input ? "in" : "out") + "@" + x + "," + y + listText(stacks);
        }
    }

    /** Drawables that keep their source and size and draw nothing. */
    private static final class GuiHelper implements IGuiHelper {
        @Override
        public IDrawableStatic createDrawable(ResourceLocation resource, int u, int v, int width, int height) {
            // u and v are ignored, though JEI uses them as the texture offset of the region, so
            // two regions of one texture differ here only by size.
            return new Drawable(resource, width, height);
        }

        @Override
        public IDrawable createDrawableIngredient(Object ingredient) {
            return new Drawable(ingredient, 16, 16);
        }

        @Override
        public IDrawableBuilder drawableBuilder(ResourceLocation resource, int u, int v, int width, int height) {
            // buildAnimated's ticks, direction and inversion are ignored, so the result is a plain
            // drawable of the given size that never animates.
            return (ticks, direction, inverted) -> new Drawable(resource, width, height);
        }
    }

    public static final class Drawable implements IDrawableStatic, IDrawableAnimated {
        public final Object source;
        private final int width, height;

        Drawable(Object source, int width, int height) {
            this.source = source;
            this.width = width;
            this.height = height;
        }

        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        @Override public void draw(Minecraft minecraft, int xOffset, int yOffset) { }
    }
}
