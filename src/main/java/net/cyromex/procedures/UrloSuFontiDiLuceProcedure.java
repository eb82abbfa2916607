package net.cyromex.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.entity.living.LivingEvent;

/**
 * Urlo per fonti di luce.
 * <p>
 * Se sulla posizione del Ravenous (piedi o occhi) c'è luce di blocco sufficiente, di notte
 * oppure al coperto dal cielo, viene messo in coda all'urlo. Anti-spam: al più una volta
 * ogni {@link #ATTESA} tick.
 * <p>
 * Cooldown via {@code urloLuceUltimo} in NBT.
 */
@Mod.EventBusSubscriber
public class UrloSuFontiDiLuceProcedure {

    // Frequenza (in tick) con cui viene valutata la luce.
    private static final int OGNI_QUANTI_TICK = 20;
    // Tempo minimo tra due ingressi in coda per la luce.
    private static final int ATTESA = 200;
    // Livello minimo di luce di blocco (0..15) perché il Ravenous "veda la fonte".
    private static final int LUCE_MINIMA = 1;

    @SubscribeEvent
    public static void onTick(LivingEvent.LivingTickEvent event) {
        LivingEntity rav = event.getEntity();
        if (rav.level().isClientSide())
            return;
        if (!RavUrloComune.isRavenous(rav))
            return;
        // Light is only checked on ticks divisible by 20, so the 200-tick cooldown is honoured at
        // 20-tick steps.
        if (rav.tickCount % OGNI_QUANTI_TICK != 0)
            return;

        Level mondo = rav.level();
        BlockPos piedi = rav.blockPosition();
        // Di giorno sotto il cielo aperto una fonte di luce non innesca nulla.
        if (!mondo.isNight() && mondo.canSeeSky(piedi))
            return;
        // Only block light is read, never sky light. Either feet or eyes being lit is enough.
        int luce = Math.max(mondo.getBrightness(LightLayer.BLOCK, piedi),
                mondo.getBrightness(LightLayer.BLOCK, BlockPos.containing(rav.getEyePosition())));
        if (luce < LUCE_MINIMA)
            return;
        // Cooldown: niente nuovo ingresso in coda prima di ATTESA tick dall'ultimo.
        double ultimo = rav.getPersistentData().getDouble("urloLuceUltimo");
        // A stored 0 means never triggered, so the first trigger is not delayed.
        if (ultimo != 0 && mondo.getGameTime() - ultimo < ATTESA)
            return;

        // The timestamp is written before queueing, so the cooldown starts from this tick.
        rav.getPersistentData().putDouble("urloLuceUltimo", mondo.getGameTime());
        RavUrloComune.mettiInCoda(mondo, rav);
    }
}
