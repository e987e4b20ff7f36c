/*
 * Item that spawns one alpha chocobo when used on a block, and does nothing when used in the air.
 * The entity is created only on the server. It is placed at the centre of a position derived from
 * the clicked block and a direction from the context, and it takes the player's yaw. One item is
 * spent unless a flag on the player's abilities object is true.
 */
package com.example.chocobowhistles.item;

import com.example.chocobowhistles.entity.AlphaChocoboEntity;
import com.example.chocobowhistles.entity.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class AlphaChocoboSpawnEggItem extends Item {
    public AlphaChocoboSpawnEggItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        // The client returns SUCCESS at once, so no entity is created there and only the server
        // spawns it.
        if (!(level instanceof ServerLevel serverLevel)) {
            return InteractionResult.SUCCESS;
        }

        BlockPos spawnPos = context.m_8083_().m_121945_(context.m_43719_());
        AlphaChocoboEntity entity = ModEntities.ALPHA_CHOCOBO.get().m_20615_(serverLevel);
        // A null entity from the type makes the use FAIL, and the stack is not shrunk.
        if (entity == null) {
            return InteractionResult.FAIL;
        }

        // With no player in the context, the yaw falls back to 0.
        float yRot = context.m_43723_() != null ? context.m_43723_().m_146908_() : 0.0F;
        // Adding 0.5 to x and z centres the entity in its block, e.g. block x=10 gives 10.5. The y
        // value is used as is.
        entity.m_7678_(spawnPos.m_123341_() + 0.5D, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5D, yRot, 0.0F);
        entity.m_21530_();
        serverLevel.m_7967_(entity);

        // The stack also shrinks when the context has no player, because the null check comes
        // before the ability flag.
        if (context.m_43723_() == null || !context.m_43723_().m_150110_().f_35937_) {
            context.m_43722_().m_41774_(1);
        }

        return InteractionResult.CONSUME;
    }

    /**
     * Use in the air only wraps the held stack with m_19098_ and spawns nothing.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }
}
