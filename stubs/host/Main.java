// The stand-in's host start: loads the mod named on the command line, makes one flat world, and lets a player act by typed lines.
package host;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mrcrayfish.controllable.client.binding.ButtonBindings;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class Main {
    public static final Map<ResourceKey<CreativeModeTab>, List<Item>> TABS = new LinkedHashMap<>();
    public static final Map<ModelLayerLocation, LayerDefinition> LAYERS = new LinkedHashMap<>();
    public static final Map<Object, EntityRenderer<?>> RENDERERS = new LinkedHashMap<>();
    private static final List<String> OUT = new ArrayList<>();
    private static String loadedMod;

    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = new ServerLevel(this.server);
    public final ServerPlayer player = new ServerPlayer(this.level);
    public final Minecraft client = new Minecraft(this.player);

    private Main() {
        OUT.clear();
        ButtonBindings.JUMP.setButtonDown(false);
        this.server.levels.add(this.level);
        this.server.m_6846_().players.add(this.player);
        this.player.m_7678_(0.5D, Level.FLOOR_TOP, 0.5D, 0.0F, 0.0F);
        this.level.m_7967_(this.player);
    }

    // Loads the mod (once a process, as the game does), then makes the server, the level, the player and the client.
    public static synchronized Main boot(String modClassName) throws ReflectiveOperationException {
        if (loadedMod == null) {
            FMLEnvironment.dist = Dist.CLIENT;
            Class<?> modClass = Class.forName(modClassName);
            if (!modClass.isAnnotationPresent(Mod.class)) {
                throw new IllegalArgumentException(modClassName + " is not a @Mod class");
            }
            modClass.getConstructor().newInstance();
            IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
            modBus.post(new RegisterEvent());
            modBus.post(new FMLCommonSetupEvent());
            modBus.post(new EntityAttributeCreationEvent());
            for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.TABS) {
                BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
                modBus.post(event);
                TABS.put(tab, event.entries);
            }
            EntityRenderersEvent.RegisterLayerDefinitions layers = new EntityRenderersEvent.RegisterLayerDefinitions();
            modBus.post(layers);
            LAYERS.putAll(layers.layers);
            EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
            modBus.post(renderers);
            EntityRendererProvider.Context context = new EntityRendererProvider.Context(LAYERS);
            // Renderers are built once here, at boot; the game rebuilds every entity renderer
            // whenever resources reload.
            renderers.renderers.forEach((type, provider) -> RENDERERS.put(type, provider.create(context)));
            loadedMod = modClassName;
        } else if (!loadedMod.equals(modClassName)) {
            throw new IllegalStateException("This process already loaded " + loadedMod);
        }
        return new Main();
    }

    public static void print(String line) {
        OUT.add(line);
    }

    // One server tick, then one client tick.
    public void tick() {
        // Both run on this one thread, server first; in the game the integrated server ticks on
        // its own thread, so the order between them isn't fixed there.
        this.server.tick();
        this.client.tick();
    }

    // One typed action; returns what it caused, one line each.
    public List<String> act(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "give" -> this.give(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 1);
                case "select" -> this.player.m_150109_().selected = Integer.parseInt(words[1]);
                case "creative" -> this.player.m_150110_().f_35937_ = Boolean.parseBoolean(words[1]);
                case "use" -> this.use();
                case "useon" -> this.useOn(new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])));
                case "interact" -> this.interact();
                case "click" -> this.click(Integer.parseInt(words[1]));
                case "close" -> this.player.m_6915_();
                case "move" -> {
                    this.player.f_20902_ = Float.parseFloat(words[1]);
                    this.player.f_20900_ = Float.parseFloat(words[2]);
                }
                case "look" -> {
                    this.player.m_146922_(Float.parseFloat(words[1]));
                    this.player.m_146926_(Float.parseFloat(words[2]));
                }
                case "sprint" -> this.player.setSprinting(Boolean.parseBoolean(words[1]));
                case "jump" -> this.client.f_91066_.f_92089_.setDown(Boolean.parseBoolean(words[1]));
                case "pad" -> ButtonBindings.JUMP.setButtonDown(Boolean.parseBoolean(words[1]));
                case "dismount" -> this.player.m_8127_();
                case "tick" -> {
                    for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                        this.tick();
                    }
                }
                case "reload" -> this.reload();
                case "show" -> this.show();
                default -> print("unknown action: " + words[0]);
            }
        } catch (ArrayIndexOutOfBoundsException | NumberFormatException badLine) {
            print("can't read: " + line);
        }
        return this.report();
    }

    private void give(String id, int count) {
        String[] parts = id.split(":", 2);
        Item item = parts.length == 2 ? ForgeRegistries.ITEMS.getValue(new ResourceLocation(parts[0], parts[1])) : null;
        if (item == null) {
            print("no such item: " + id);
        } else if (!this.player.m_150109_().m_36054_(new ItemStack(item, count))) {
            print("inventory full");
        }
    }

    private void use() {
        ItemStack stack = this.player.m_21120_(InteractionHand.MAIN_HAND);
        if (stack.isEmpty()) {
            print("nothing in hand");
        } else if (this.player.m_36335_().isOnCooldown(stack.getItem())) {
            print("still cooling down");
        } else {
            InteractionResultHolder<ItemStack> result = stack.getItem().m_7203_(this.level, this.player, InteractionHand.MAIN_HAND);
            this.player.setItemInHand(InteractionHand.MAIN_HAND, result.getObject());
            print("use: " + result.getResult());
        }
    }

    private void useOn(BlockPos pos) {
        ItemStack stack = this.player.m_21120_(InteractionHand.MAIN_HAND);
        if (stack.isEmpty()) {
            print("nothing in hand");
        } else {
            print("use on block: " + stack.getItem().m_6225_(new UseOnContext(this.level, this.player, stack, pos, Direction.UP)));
        }
    }

    private void interact() {
        this.level.entities.stream()
                .filter(entity -> entity != this.player && entity instanceof LivingEntity)
                .min(Comparator.comparingDouble(this.player::m_20280_))
                .ifPresentOrElse(entity -> print("interact: " + entity.m_6096_(this.player, InteractionHand.MAIN_HAND)),
                        () -> print("nothing to interact with"));
    }

    private void click(int slot) {
        if (this.player.containerMenu == null) {
            print("no menu open");
        } else {
            this.player.containerMenu.m_150399_(slot, 0, ClickType.PICKUP, this.player);
        }
    }

    // Every entity but the player is saved and replaced by one loaded from that; a rider stays on it.
    private void reload() {
        for (Entity entity : List.copyOf(this.level.entities)) {
            if (entity != this.player) {
                List<Entity> riders = entity.m_20197_();
                Entity copy = entity.getType().m_20615_(this.level);
                copy.load(entity.save());
                entity.m_146870_();
                this.level.entities.remove(entity);
                this.level.m_7967_(copy);
                // The game saves non-player riders inside their vehicle's tag and loads them with
                // it; here each rider is instead remounted by force onto the copy.
                riders.forEach(rider -> rider.m_7998_(copy, true));
            }
        }
        print("reloaded " + (this.level.entities.size() - 1) + " entities");
    }

    private void show() {
        Entity vehicle = this.player.m_20202_();
        print("player" + place(this.player) + " riding " + (vehicle == null ? "nothing" : ForgeRegistries.ENTITY_TYPES.getKey(vehicle.getType()))
                + ", holding " + this.player.m_21120_(InteractionHand.MAIN_HAND));
        for (Entity entity : this.level.entities) {
            if (entity != this.player) {
                Entity rider = entity.m_146895_();
                StringBuilder line = new StringBuilder(String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(entity.getType())))
                        .append(place(entity)).append(properties(entity))
                        .append(" rider=").append(rider == null ? "none" : rider == this.player ? "player" : ForgeRegistries.ENTITY_TYPES.getKey(rider.getType()));
                @SuppressWarnings("unchecked")
                EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) RENDERERS.get(entity.getType());
                if (renderer != null) {
                    PoseStack pose = new PoseStack();
                    line.append(" texture=").append(renderer.render(entity, pose)).append(" scale=").append(pose.scaleX());
                }
                print(line.toString());
            }
        }
    }

    private static String place(Entity entity) {
        return String.format(" at %.2f %.2f %.2f yaw %.1f", entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_146908_());
    }

    // The mod's own state, read as the entity shows it: its public no-argument is/get methods outside the stand-in.
    private static String properties(Entity entity) {
        StringBuilder text = new StringBuilder();
        for (Class<?> type = entity.getClass(); !type.getName().startsWith("net.minecraft."); type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                String name = method.getName();
                if (Modifier.isPublic(method.getModifiers()) && method.getParameterCount() == 0 && name.matches("(is|get)[A-Z].*")
                        && text.indexOf(" " + label(name) + "=") < 0) {
                    text.append(' ').append(label(name)).append('=');
                    try {
                        text.append(method.invoke(entity));
                    } catch (ReflectiveOperationException unreadable) {
                        text.append('?');
                    }
                }
            }
        }
        return text.toString();
    }

    private static String label(String getter) {
        String name = getter.substring(getter.startsWith("is") ? 2 : 3);
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    // What was printed since the last report, a repeated line once with its count; particles sent; the open menu's active slots.
    private List<String> report() {
        List<String> lines = new ArrayList<>();
        Map<String, Integer> counts = new LinkedHashMap<>();
        OUT.forEach(line -> counts.merge(line, 1, Integer::sum));
        OUT.clear();
        counts.forEach((line, count) -> lines.add(count > 1 ? line + " (x" + count + ")" : line));
        if (this.level.particlesSent > 0) {
            lines.add("particles sent: " + this.level.particlesSent);
            this.level.particlesSent = 0;
        }
        if (this.player.containerMenu != null) {
            for (Slot slot : this.player.containerMenu.slots) {
                if (slot.m_6659_() && !slot.getItem().isEmpty()) {
                    lines.add("menu slot " + slot.index + ": " + slot.getItem());
                }
            }
        }
        return lines;
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("usage: Main <the mod's @Mod class>");
            System.exit(2);
        }
        Main host = boot(args[0]);
        TABS.forEach((tab, items) -> System.out.println("creative tab " + tab.location() + ": "
                + items.stream().map(item -> String.valueOf(ForgeRegistries.ITEMS.getKey(item))).toList()));
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            if (!line.isBlank()) {
                System.out.println("> " + line.trim());
                host.act(line).forEach(System.out::println);
            }
        }
    }
}
