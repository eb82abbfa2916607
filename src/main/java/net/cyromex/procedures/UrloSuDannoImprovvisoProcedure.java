package net.cyromex.procedures;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

/**
 * Urlo per danno improvviso.
 * <p>
 * Hook su {@link LivingDamageEvent}. Se il danno accumulato in una finestra di tempo
 * raggiunge una quota della vita massima, il Ravenous emette l'urlo da ferita tramite
 * {@link RavUrloComune#urloDaFerita}. Un singolo colpo pesante basta; colpi leggeri
 * ripetuti cumulano fino alla quota finché restano nella finestra.
 * <p>
 * Se il colpo porta la vita alla metà o sotto, oppure il Ravenous si sta trasformando,
 * non viene fatto nulla.
 */
@Mod.EventBusSubscriber
public class UrloSuDannoImprovvisoProcedure {

    // Finestra di accumulo del danno (in tick). Trascorso questo intervallo il conteggio riparte.
    private static final int FINESTRA = 40;
    // Quota della vita massima da raggiungere nella finestra per innescare l'urlo.
    private static final float QUOTA = 0.2f;
    // A questa quota di vita o sotto l'urlo per danno non scatta.
    private static final float SOGLIA_CAMBIO_FASE = 0.5f;

    @SubscribeEvent
    public static void onDanno(LivingDamageEvent event) {
        LivingEntity rav = event.getEntity();
        if (rav.level().isClientSide())
            return;
        if (!RavUrloComune.isRavenous(rav))
            return;
        float massima = rav.getMaxHealth();
        // With zero max health both the quota and the threshold would be 0, so every hit would
        // qualify.
        if (massima <= 0f)
            return;
        // Vita dopo il colpo: alla soglia o sotto niente urlo per danno.
        float vitaReale = rav.getHealth() - event.getAmount();
        // Example: max 100, health 60, hit 15 gives 45, which is at or below 50. There is no
        // scream, and the hit is not added to the sum either.
        if (vitaReale <= massima * SOGLIA_CAMBIO_FASE)
            return;
        // Niente urlo durante la trasformazione.
        if (RavUrloComune.staTrasformandosi(rav))
            return;

        // Missing keys read as 0, so the first hit on a fresh entity opens a new window. The window
        // runs on game time, which goes on across a reload as the saved start does.
        double inizio = rav.getPersistentData().getDouble("dannoInizio");
        double somma = rav.getPersistentData().getDouble("dannoSomma");
        // Finestra scaduta: ricomincia il conteggio da qui.
        if (rav.level().getGameTime() - inizio > FINESTRA) {
            inizio = rav.level().getGameTime();
            somma = 0;
        }
        somma += event.getAmount();
        // Start and sum are saved before the quota check so that hits below the quota carry over.
        rav.getPersistentData().putDouble("dannoInizio", inizio);
        rav.getPersistentData().putDouble("dannoSomma", somma);

        // Example: max 100 gives a quota of 20, so hits of 8 and 12 inside 40 ticks trigger. Only
        // the sum is cleared; the window start stays the same.
        if (somma < massima * QUOTA)
            return;

        // Quota raggiunta: azzera la somma e riparte ad accumulare da zero.
        rav.getPersistentData().putDouble("dannoSomma", 0);
        RavUrloComune.urloDaFerita(rav.level(), rav);
    }
}
