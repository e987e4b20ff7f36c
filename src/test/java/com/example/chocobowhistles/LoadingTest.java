/*
 * Checks what booting the host with the mod registers: four items, three sound events, two entity
 * types with their attributes, a renderer for each type, the chocobo model layer and the creative
 * tab contents. Items, sounds and entity types are read through ForgeRegistries, and renderers,
 * layers and tabs through the host's RENDERERS, LAYERS and TABS maps.
 */
package com.example.chocobowhistles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.chocobowhistles.client.AlphaChocoboRenderer;
import com.example.chocobowhistles.client.ChocoboRenderer;
import com.example.chocobowhistles.client.ChocoboWhistlesClient;

import host.Main;

import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadingTest extends HostTest {
    @Test
    void registersItemsEntitiesSoundsAttributesAndRenderers() {
        for (String item : List.of("yellow_chocobo_whistle", "white_chocobo_whistle", "black_chocobo_whistle", "alpha_chocobo_spawn_egg")) {
            assertNotNull(ForgeRegistries.ITEMS.getValue(ChocoboWhistlesMod.id(item)), item);
        }
        for (String sound : List.of("sifflet", "kweh", "musique")) {
            // Each sound event must carry the id it is registered under, e.g. id("kweh") for the
            // kweh entry.
            assertEquals(ChocoboWhistlesMod.id(sound), ForgeRegistries.SOUND_EVENTS.getValue(ChocoboWhistlesMod.id(sound)).m_11660_());
        }
        EntityType<?> chocobo = ForgeRegistries.ENTITY_TYPES.getValue(ChocoboWhistlesMod.id("chocobo"));
        EntityType<?> alpha = ForgeRegistries.ENTITY_TYPES.getValue(ChocoboWhistlesMod.id("alpha_chocobo"));
        // The chocobo and the alpha must both report 30.0 and 0.32 for the same two attributes.
        for (EntityType<?> type : List.of(chocobo, alpha)) {
            assertEquals(30.0D, type.attributes.getValue(Attributes.f_22276_));
            assertEquals(0.32D, type.attributes.getValue(Attributes.f_22279_));
        }
        assertInstanceOf(ChocoboRenderer.class, Main.RENDERERS.get(chocobo));
        assertInstanceOf(AlphaChocoboRenderer.class, Main.RENDERERS.get(alpha));
        assertTrue(Main.LAYERS.containsKey(ChocoboWhistlesClient.CHOCOBO_MODEL_LAYER));
    }

    @Test
    void creativeTabsListTheWhistlesAndTheSpawnEgg() {
        // List equality depends on order, so the first tab must list the yellow, white and black
        // whistles in that order, and the second tab must list only the spawn egg.
        assertEquals(List.of(ForgeRegistries.ITEMS.getValue(ChocoboWhistlesMod.id("yellow_chocobo_whistle")),
                ForgeRegistries.ITEMS.getValue(ChocoboWhistlesMod.id("white_chocobo_whistle")),
                ForgeRegistries.ITEMS.getValue(ChocoboWhistlesMod.id("black_chocobo_whistle"))), Main.TABS.get(CreativeModeTabs.f_256869_));
        assertEquals(List.of(ForgeRegistries.ITEMS.getValue(ChocoboWhistlesMod.id("alpha_chocobo_spawn_egg"))), Main.TABS.get(CreativeModeTabs.f_256731_));
    }
}
