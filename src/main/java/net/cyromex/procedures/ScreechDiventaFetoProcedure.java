package net.cyromex.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.entity.living.LivingEvent;
import net.cyromex.entity.MiniRavEntity;
import net.cyromex.init.CyroMexModEntities;

/**
 * Dopo un po', il MiniRav si apre e ne esce un Grub (GRUB_PHASE_0).
 *
 * L'età cresce di FetusCicloProcedure.velocita a ogni tick; raggiunta ATTESA il
 * MiniRav sparisce e al suo posto nasce il feto.
 */
@Mod.EventBusSubscriber
public class ScreechDiventaFetoProcedure {

    private static final int ATTESA = 6000;
    private static final String ETA = "screechEta";

    @SubscribeEvent
    public static void onTick(LivingEvent.LivingTickEvent event) {
        LivingEntity screech = event.getEntity();
        if (!(screech instanceof MiniRavEntity)) return;
        if (!(screech.level() instanceof ServerLevel mondo)) return;

        // The age grows by the current speed on every tick and is kept in persistent data between
        // ticks.
        double eta = screech.getPersistentData().getDouble(ETA) + FetusCicloProcedure.velocita(mondo);
        screech.getPersistentData().putDouble(ETA, eta);

        // tick che mancano alla schiusa, -1 se il ciclo è fermo
        double passo = FetusCicloProcedure.velocita(mondo);
        // Example: a step of 2 at age 5000 shows ceil(1000/2)=500. Math.max keeps the value at 0
        // once ATTESA is passed. A step of 0 or less shows -1 and avoids dividing by zero.
        screech.getEntityData().set(MiniRavEntity.RIMANENTI, passo <= 0 ? -1 : (int) Math.max(0, Math.ceil((ATTESA - eta) / passo)));

        if (eta < ATTESA) return;

        BlockPos dove = screech.blockPosition();
        Entity feto = CyroMexModEntities.GRUB_PHASE_0.get().spawn(mondo, dove, MobSpawnType.MOB_SUMMONED);
        // Il feto nato così non ha scelto di esserlo.
        if (feto != null) {
            feto.getPersistentData().putDouble("fetusSenzaScelta", 1);
        }
        mondo.playSound(null, dove, SoundEvents.SNIFFER_EGG_CRACK, SoundSource.NEUTRAL, 1.0F, 0.8F);
        // The MiniRav is removed only after its position has been read for the spawn and the
        // sound.
        screech.discard();
    }
}
