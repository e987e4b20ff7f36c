/*
 * Exercises the alpha chocobo through the host's command lines: placing it from its spawn egg, its
 * fixed home and colour, its refusal of riders, its whistle shop menu, and what survives a reload.
 * Each test runs in the fresh host that HostTest boots. act feeds commands and returns the printed
 * lines, and all lists the living entities of a class. Most tests begin with placeAlpha, so the
 * alpha's home is above block 3, 63, 3.
 */
package com.example.chocobowhistles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.chocobowhistles.entity.AlphaChocoboEntity;
import com.example.chocobowhistles.entity.ChocoboEntity;
import com.example.chocobowhistles.entity.ModEntities;
import com.example.chocobowhistles.item.ModItems;
import com.example.chocobowhistles.item.WhistleItem.ChocoboVariant;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class AlphaTest extends HostTest {
    private static final String EGG = "chocobowhistles:alpha_chocobo_spawn_egg";

    /**
     * Gives one egg, uses it on block 3, 63, 3 and ticks once. It returns the first living alpha,
     * which later assertions expect at home 3.5, 64.0, 3.5.
     */
    private AlphaChocoboEntity placeAlpha() {
        act("give " + EGG, "useon 3 63 3", "tick");
        return all(AlphaChocoboEntity.class).get(0);
    }

    /**
     * Sums the stack sizes of every slot holding the item, so stacks spread over several slots add
     * up, e.g. 150 given at once read back as 150.
     */
    private int count(Item item) {
        Inventory inventory = this.host.player.m_150109_();
        int total = 0;
        for (int i = 0; i < inventory.m_6643_(); i++) {
            total += inventory.m_8020_(i).m_150930_(item) ? inventory.m_8020_(i).m_41613_() : 0;
        }
        return total;
    }

    @Test
    void spawnEggPlacesAnAlphaOnTheTopFaceAndIsUsedUpOutsideCreative() {
        act("give " + EGG + " 2");
        // Using the egg in the air returns PASS and spawns nothing; only a use on a block places
        // an alpha and reports CONSUME.
        assertEquals(List.of("use: PASS"), act("use"));
        assertTrue(all(AlphaChocoboEntity.class).isEmpty());
        assertEquals(List.of("use on block: CONSUME"), act("useon 3 63 -2"));
        AlphaChocoboEntity alpha = all(AlphaChocoboEntity.class).get(0);
        // The expected values are the clicked block 3, 63, -2 with a half added to the first and
        // last and one added to the middle, which is the centre of the space above the top face.
        assertEquals(List.of(3.5D, 64.0D, -1.5D), List.of(alpha.m_20185_(), alpha.m_20186_(), alpha.m_20189_()));
        // Two eggs were given and one alpha was placed, so one egg left shows a survival use
        // spends it; in creative the count stays 1 while a second alpha appears.
        assertEquals(1, count(ModItems.ALPHA_CHOCOBO_SPAWN_EGG.get()));
        act("creative true", "useon 0 63 0");
        assertEquals(1, count(ModItems.ALPHA_CHOCOBO_SPAWN_EGG.get()));
        assertEquals(2, all(AlphaChocoboEntity.class).size());
    }

    @Test
    void alphaStaysHomeTurnsFlapsStaysYellowCannotBeRiddenAndNeverLeaves() {
        AlphaChocoboEntity alpha = placeAlpha();
        // Pushes the alpha, moves it to 6, 64, 6 and recolours it black. One tick later it must be
        // back at home and yellow.
        alpha.m_20256_(new Vec3(1.0D, 0.0D, 1.0D));
        alpha.setPos(6.0D, 64.0D, 6.0D);
        alpha.setVariant(ChocoboVariant.BLACK);
        act("tick");
        assertEquals(List.of(3.5D, 64.0D, 3.5D), List.of(alpha.m_20185_(), alpha.m_20186_(), alpha.m_20189_()));
        assertEquals(ChocoboVariant.YELLOW, alpha.getVariant());
        assertFalse(this.host.player.m_7998_(alpha, false));
        float yaw = alpha.m_146908_();
        boolean flapped = false;
        // The 2000 ticks give the idle flap and turn time to happen. The flap check is an exact
        // float match with 1.45F, and the turn is found by comparing m_146908_ with its value
        // before the loop.
        for (int i = 0; i < 2000; i++) {
            act("tick");
            flapped |= alpha.getWingAnimationSpeed() == 1.45F;
        }
        assertTrue(flapped);
        assertTrue(yaw != alpha.m_146908_());
        assertTrue(alpha.m_6084_() && !alpha.isDismissing());
    }

    @Test
    void alphaMenuSellsEachWhistleForExactly100OfItsPayment() {
        placeAlpha();
        // 99 diamonds is one short of the 100 price, while 150 emeralds covers the yellow whistle
        // with 50 to spare.
        act("give minecraft:emerald 150", "give minecraft:diamond 99");
        List<String> opened = act("interact");
        assertTrue(opened.containsAll(List.of("menu opened Alpha Chocobo",
                "menu slot 2: 1 minecraft:emerald \"Yellow Chocobo Whistle: 100 Emeralds\"",
                "menu slot 4: 1 minecraft:diamond \"White Chocobo Whistle: 100 Diamonds\"",
                "menu slot 6: 1 minecraft:ancient_debris \"Black Chocobo Whistle: 100 Ancient Debris\"")), opened.toString());
        assertEquals(List.of("message You need 100 diamonds for this whistle."), act("click 4").subList(0, 1));
        assertEquals(99, count(Items.f_42415_));
        assertTrue(act("click 0", "click 5").stream().allMatch(line -> line.startsWith("menu slot")));
        assertEquals(150, count(Items.f_42616_));
        // The 35 dropped diamonds are what is left of 99 after a full stack of 64.
        assertTrue(act("click 40", "click -999").contains("dropped 35 minecraft:diamond \"item.minecraft.diamond\""));
        List<String> bought = act("click 2");
        assertEquals(List.of("message Kweh! The Alpha Chocobo accepts your payment and gives you a whistle.", "menu closed"), bought);
        assertEquals(50, count(Items.f_42616_));
        assertEquals(1, count(ModItems.YELLOW_CHOCOBO_WHISTLE.get()));
    }

    @Test
    void boughtWhistleIsDroppedWhenTheInventoryIsFull() {
        placeAlpha();
        // 36 × 64 = 2304 diamonds fill the 36 main slots, so the bought whistle has no free slot
        // and must be dropped, while all 100 off-hand items are taken.
        act("give minecraft:diamond " + 36 * 64);
        this.host.player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.f_42792_, 100));
        act("interact");
        assertTrue(act("click 6").contains("dropped 1 chocobowhistles:black_chocobo_whistle \"Black Chocobo Whistle\""));
        assertEquals(0, count(Items.f_42792_));
    }

    @Test
    void menuClosesWhenThePlayerIsOver8BlocksAwayOrTheAlphaIsGone() {
        AlphaChocoboEntity alpha = placeAlpha();
        act("interact");
        // Home is at z 3.5, so z 11.4 is 7.9 blocks away and keeps the menu open, while 11.6 is
        // 8.1 away and closes it on the next tick.
        this.host.player.setPos(3.5D, 64.0D, 11.4D);
        act("tick");
        assertTrue(this.host.player.containerMenu != null);
        this.host.player.setPos(3.5D, 64.0D, 11.6D);
        assertEquals(List.of("menu closed"), act("tick"));
        this.host.player.setPos(0.5D, 64.0D, 0.5D);
        act("interact");
        alpha.m_146870_();
        act("tick");
        assertNull(this.host.player.containerMenu);
    }

    @Test
    void ownerVariantAndAlphaHomeSurviveAReload() {
        AlphaChocoboEntity alpha = placeAlpha();
        ChocoboEntity chocobo = summon("black");
        // The reload rebuilds both entities, so assertNotSame passes. The player is still on a
        // black chocobo it owns, and the alpha still returns to 3.5, 64, 3.5.
        act("reload");
        ChocoboEntity loaded = (ChocoboEntity) this.host.player.m_20202_();
        assertNotSame(chocobo, loaded);
        assertEquals(ChocoboVariant.BLACK, loaded.getVariant());
        assertEquals(this.host.player.m_20148_(), loaded.getOwnerUuid());
        AlphaChocoboEntity loadedAlpha = all(AlphaChocoboEntity.class).get(0);
        assertNotSame(alpha, loadedAlpha);
        loadedAlpha.setPos(9.0D, 64.0D, 9.0D);
        act("tick");
        assertEquals(List.of(3.5D, 64.0D, 3.5D), List.of(loadedAlpha.m_20185_(), loadedAlpha.m_20186_(), loadedAlpha.m_20189_()));
    }

    @Test
    void unknownVariantNameLoadsAsYellow() {
        ChocoboEntity chocobo = ModEntities.CHOCOBO.get().m_20615_(this.host.level);
        // WHITE is set first, which shows an unknown name does not keep the previous variant but
        // falls back to YELLOW.
        chocobo.setVariant(ChocoboVariant.WHITE);
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("Variant", "PINK");
        chocobo.m_7378_(tag);
        assertEquals(ChocoboVariant.YELLOW, chocobo.getVariant());
    }
}
