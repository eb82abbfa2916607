package net.cyromex.procedures;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.level.SleepFinishedTimeEvent;
import net.cyromex.init.CyroMexModBlocks;
import net.cyromex.network.CyroMexModVariables;

/**
 * Quando si salta la notte dormendo, alcuni animali vicino a un dormiente possono
 * sparire e lasciare al loro posto un uovo di Rav.
 */
@Mod.EventBusSubscriber
public class UovoNellaNotteProcedure {

    // Raggio attorno al giocatore addormentato in cui si cercano gli animali.
    private static final double RAGGIO = 64.0;

    @SubscribeEvent
    public static void onNotteFinita(SleepFinishedTimeEvent event) {
        if (!(event.getLevel() instanceof ServerLevel mondo)) return;
        CyroMexModVariables.MapVariables vars = CyroMexModVariables.MapVariables.get(mondo);

        // NightEggNights is a percent chance per skipped night. 30 gives about 30%, and 0 never
        // triggers.
        if (Math.random() * 100.0 >= vars.NightEggNights) return; // non è la notte giusta
        // The cast truncates, so 2.9 allows 2 eggs. A value of 0 or less stops here.
        int massimo = (int) vars.NightEggMax;
        if (massimo <= 0) return;

        // chi dormiva, davvero
        List<ServerPlayer> aLetto = mondo.players().stream()
                .filter(LivingEntity::isSleeping)
                .toList();
        if (aLetto.isEmpty()) return;
        // Only one randomly chosen sleeper is used, so animals near other sleepers are never
        // picked.
        ServerPlayer dormiente = aLetto.get(mondo.random.nextInt(aLetto.size()));

        // adulti, sotto il cielo aperto, niente gatti né lupi
        List<Animal> candidati = new ArrayList<>(mondo.getEntitiesOfClass(Animal.class,
                AABB.ofSize(dormiente.position(), RAGGIO * 2, RAGGIO * 2, RAGGIO * 2),
                animale -> adatto(animale) && mondo.canSeeSky(animale.blockPosition())));
        if (candidati.isEmpty()) return;
        // Shuffling keeps the cap from always favouring the same animals in list order.
        Collections.shuffle(candidati);

        int fatti = 0;
        for (Animal vittima : candidati) {
            if (fatti >= massimo) break;
            // NightEggChance is a percent roll per animal. A failed roll does not count toward the
            // maximum.
            if (Math.random() * 100.0 >= vars.NightEggChance) continue;

            BlockPos dove = posizioneLibera(mondo, vittima.blockPosition());
            // An animal with no free spot for the egg stays alive.
            if (dove == null) continue;

            vittima.discard();
            mondo.setBlock(dove, CyroMexModBlocks.RAV_EGG.get().defaultBlockState(), Block.UPDATE_ALL);
            mondo.playSound(null, dove,
                    BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("block.sniffer_egg.plop")),
                    SoundSource.NEUTRAL, 1.0F, 0.7F);
            fatti++;
        }
    }

    private static boolean adatto(Animal animale) {
        // Babies are excluded. Cats and wolves are excluded whether tamed or not.
        if (animale.isBaby()) return false;
        // Gatti e lupi restano fuori.
        if (animale instanceof Cat || animale instanceof Wolf) return false;
        return true;
    }

    /** La posizione dell'animale, o quella sopra se lì l'uovo non ci sta. */
    private static BlockPos posizioneLibera(ServerLevel mondo, BlockPos dove) {
        // Only the animal's own block and the one above are tried, nothing higher.
        if (UovoDove.vaBene(mondo, dove)) return dove;
        if (UovoDove.vaBene(mondo, dove.above())) return dove.above();
        return null;
    }
}
