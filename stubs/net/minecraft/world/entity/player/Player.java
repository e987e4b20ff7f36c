// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;

import host.Main;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Holds a player's inventory, abilities, cooldowns and open menu; the main hand is the selected
 * slot, the offhand slot 36.
 */
public abstract class Player extends LivingEntity {
    public static final EntityType<Player> TYPE = EntityType.Builder.<Player>m_20704_(null, MobCategory.MISC).m_20712_("player");

    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private int containerCounter;
    @Nullable
    public AbstractContainerMenu containerMenu;

    protected Player(Level level) {
        super(TYPE, level);
    }

    public ItemCooldowns m_36335_() {
        return this.cooldowns;
    }

    public Abilities m_150110_() {
        return this.abilities;
    }

    public Inventory m_150109_() {
        return this.inventory;
    }

    private int slotOf(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? this.inventory.selected : Inventory.OFFHAND_SLOT;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return this.inventory.m_8020_(this.slotOf(hand));
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        this.inventory.m_6836_(this.slotOf(hand), stack);
    }

    /**
     * Only prints the stack, where Minecraft spawns it as an item entity.
     */
    public void m_36176_(ItemStack stack, boolean includeThrowerName) {
        Main.print("dropped " + stack);
    }

    /**
     * Only prints; no message reaches a chat or action bar.
     */
    public void m_5661_(Component message, boolean actionBar) {
        Main.print("message " + message.getString());
    }

    public OptionalInt m_5893_(@Nullable MenuProvider provider) {
        if (provider == null) {
            return OptionalInt.empty();
        }
        if (this.containerMenu != null) {
            this.m_6915_();
        }
        this.containerCounter = this.containerCounter % 100 + 1;
        this.containerMenu = provider.createMenu(this.containerCounter, this.inventory, this);
        Main.print("menu opened " + provider.m_5446_().getString());
        return OptionalInt.of(this.containerCounter);
    }

    public void m_6915_() {
        if (this.containerMenu != null) {
            this.containerMenu.m_6877_(this);
            this.containerMenu = null;
            Main.print("menu closed");
        }
    }
}
