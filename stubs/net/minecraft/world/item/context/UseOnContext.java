// Stand-in for Minecraft's UseOnContext.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Carries level, player, held stack, clicked block and face; unlike Minecraft's it has no hand or
 * hit result.
 */
public class UseOnContext {
    private final Level level;
    @Nullable
    private final Player player;
    private final ItemStack itemInHand;
    private final BlockPos clickedPos;
    private final Direction clickedFace;

    public UseOnContext(Level level, @Nullable Player player, ItemStack itemInHand, BlockPos clickedPos, Direction clickedFace) {
        this.level = level;
        this.player = player;
        this.itemInHand = itemInHand;
        this.clickedPos = clickedPos;
        this.clickedFace = clickedFace;
    }

    public Level m_43725_() {
        return this.level;
    }

    @Nullable
    public Player m_43723_() {
        return this.player;
    }

    public ItemStack m_43722_() {
        return this.itemInHand;
    }

    public BlockPos m_8083_() {
        return this.clickedPos;
    }

    public Direction m_43719_() {
        return this.clickedFace;
    }
}
