package net.cyromex.procedures;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.entity.living.LivingAttackEvent;
import net.cyromex.entity.MiniRavEntity;
import net.cyromex.entity.RavScreechEntity;

/**
 * Un MiniRav non subisce danno dai Ravenous né dagli Screech: l'attacco viene annullato
 * prima di ogni altro gestore.
 */
@Mod.EventBusSubscriber
public class ScreechImmuneAlPadreProcedure {

    /**
     * HIGHEST priority cancels the attack before any other handler reacts to it.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onAttacco(LivingAttackEvent event) {
        // Only MiniRav targets are protected. Every other entity takes damage as usual.
        if (!(event.getEntity() instanceof MiniRavEntity)) return;
        if (daPadre(event.getSource())) event.setCanceled(true);
    }

    private static boolean daPadre(DamageSource fonte) {
        // getEntity = causa, getDirectEntity = chi colpisce davvero: uguali per un morso,
        // diversi se il colpo arriva da un proiettile.
        return colpevole(fonte.getEntity()) || colpevole(fonte.getDirectEntity());
    }

    // Un Ravenous qualsiasi o uno Screech.
    private static boolean colpevole(Entity entity) {
        // A projectile shot by a Ravenous is caught through getEntity, even though the projectile
        // itself is neither.
        return RavUrloComune.isRavenous(entity) || entity instanceof RavScreechEntity;
    }
}
