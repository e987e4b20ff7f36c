// Stand-in for Minecraft's SoundManager: nothing is heard, the host prints what starts and stops.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import host.Main;
import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
    public final List<SoundInstance> playing = new ArrayList<>();

    public void m_120367_(SoundInstance sound) {
        this.playing.add(sound);
        Main.print("music started " + sound.getLocation());
    }

    public void m_120399_(SoundInstance sound) {
        if (this.playing.remove(sound)) {
            Main.print("music stopped " + sound.getLocation());
        }
    }
}
