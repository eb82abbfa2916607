package net.cyromex.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.cyromex.CyroMexMod;
import net.cyromex.entity.BabyRavenousEntity;
import net.cyromex.entity.MiniRavEntity;
import net.cyromex.entity.CyroMex1Entity;
import net.cyromex.entity.CyroMex2Entity;
import net.cyromex.entity.CyroMex3Entity;
import net.cyromex.entity.CyroMex4Entity;
import net.cyromex.entity.CyroMex6Entity;
import net.cyromex.entity.CyroMexEntity;
import net.cyromex.entity.Cyromex5Entity;

/**
 * Urlo comune a tutte le fasi del Ravenous: avvia l'abilita' della fase e,
 * per l'urlo da ferita, rallenta chi sta attorno.
 */
public class RavUrloComune {

	// raggio dello stordimento attorno al Rav
	private static final double RAGGIO_ONDA = 35.0;

	// tick di attesa prima dello stordimento
	private static final int ATTESA_CONTROLLO = 40;

	/** Durata in tick del rallentamento dell'urlo da ferita. */
	public static final int STUN_FERITA = 80;

	/**
	 * Persistent-data key. 1 means a wound screech is pending, 0 or missing means none.
	 */
	private static final String DA_FERITA = "urloDaFerita";

	/**
	 * The seven phase classes. MiniRavEntity and BabyRavenousEntity are not included, so they are
	 * neither screamers nor excluded as pack here.
	 */
	public static boolean isRavenous(Entity p) {
		return p instanceof CyroMexEntity || p instanceof CyroMex1Entity || p instanceof CyroMex2Entity || p instanceof CyroMex3Entity
				|| p instanceof CyroMex4Entity || p instanceof Cyromex5Entity || p instanceof CyroMex6Entity;
	}

	/**
	 * Vero se il Rav sta trasformandosi (stfu == 1, erm == 0) oppure, con
	 * stfu == 0, ha meta' vita o meno. La fase 6 non evolve mai.
	 */
	public static boolean staPerEvolvere(Entity rav) {
		// A null entity or phase 6 is never treated as about to evolve.
		if (rav == null || rav instanceof CyroMex6Entity)
			return false;
		if (rav.getPersistentData().getDouble("stfu") == 1 && rav.getPersistentData().getDouble("erm") == 0)
			return true;
		// For example, with max health 100, this is true at 50 or below, but only while stfu is 0.
		return rav.getPersistentData().getDouble("stfu") == 0 && rav instanceof LivingEntity _lbe && _lbe.getHealth() <= _lbe.getMaxHealth() / 2;
	}

	/** Fa partire l'urlo della propria fase, se il Rav non ha gia' un bersaglio. */
	public static void mettiInCoda(LevelAccessor mondo, Entity rav) {
		// An entity that is not a Ravenous, or one about to evolve, gets no screech lock and no
		// ability.
		if (rav == null || !isRavenous(rav) || staPerEvolvere(rav))
			return;
		// The lock is set even when a target exists and no ability starts.
		rav.getPersistentData().putDouble("screechlockin", 1);
		// A Mob that already has a target keeps the lock but skips its phase ability.
		if (rav instanceof Mob _m && _m.getTarget() != null)
			return;
		double x = rav.getX(), y = rav.getY(), z = rav.getZ();
		if (rav instanceof CyroMexEntity) {
			Rav0abilityProcedure.execute(mondo, x, y, z, rav);
		} else if (rav instanceof CyroMex1Entity) {
			Rav1abilityProcedure.execute(mondo, x, y, z, rav);
		} else if (rav instanceof CyroMex2Entity) {
			Rav2abilityProcedure.execute(mondo, x, y, z, rav);
		} else if (rav instanceof CyroMex3Entity) {
			Rav3abilityProcedure.execute(mondo, x, y, z, rav);
		} else if (rav instanceof CyroMex4Entity) {
			Rav4abilityProcedure.execute(mondo, x, y, z, rav);
		} else if (rav instanceof Cyromex5Entity) {
			Rav5abilityProcedure.execute(mondo, x, y, z, rav);
		} else if (rav instanceof CyroMex6Entity) {
			Rav6abilityProcedure.execute(mondo, x, y, z, rav);
		}
	}

	/** Segna che il Rav urla perche' colpito. */
	public static void segnaFerita(Entity rav) {
		// rav must not be null.
		rav.getPersistentData().putDouble(DA_FERITA, 1);
	}

	/**
	 * Se il Rav urla per una ferita consuma la marca e restituisce lo stun da
	 * ferita, altrimenti quello normale.
	 */
	public static int stunDaUrlo(Entity rav, int stunNormale, int stunDaFerita) {
		// Reading the mark consumes it, so a second call in a row returns stunNormale.
		if (rav != null && rav.getPersistentData().getDouble(DA_FERITA) == 1) {
			rav.getPersistentData().putDouble(DA_FERITA, 0);
			return stunDaFerita;
		}
		return stunNormale;
	}

	/** Sta trasformandosi (stfu == 1, erm == 0)? La fase 6 mai. */
	public static boolean staTrasformandosi(Entity rav) {
		if (rav == null || rav instanceof CyroMex6Entity)
			return false;
		return rav.getPersistentData().getDouble("stfu") == 1 && rav.getPersistentData().getDouble("erm") == 0;
	}

	/**
	 * Non urla mentre si trasforma; se sta per evolvere urla solo per una
	 * ferita.
	 */
	public static boolean puoUrlare(Entity rav) {
		if (staTrasformandosi(rav))
			return false;
		// While about to evolve, only a pending wound mark allows a screech.
		return !staPerEvolvere(rav) || daFerita(rav);
	}

	public static boolean daFerita(Entity rav) {
		return rav != null && rav.getPersistentData().getDouble(DA_FERITA) == 1;
	}

	/**
	 * Urlo da ferita: marca, fa partire l'urlo e, dopo l'attesa, se la marca
	 * c'e' ancora la consuma e stordisce chi sta attorno.
	 */
	public static void urloDaFerita(LevelAccessor mondo, Entity rav) {
		// The mark is set before mettiInCoda, so the ability can consume it through stunDaUrlo
		// even if mettiInCoda returns early.
		segnaFerita(rav);
		mettiInCoda(mondo, rav);
		// 40 ticks is 2 seconds. If the ability already consumed the mark within that time, the
		// area slow below is skipped, so there is no double stun.
		CyroMexMod.queueServerWork(ATTESA_CONTROLLO, () -> {
			if (!daFerita(rav))
				return;
			rav.getPersistentData().putDouble(DA_FERITA, 0);
			stordisciAttorno(rav);
		});
	}

	/** Rallenta tutte le creature vicine che non fanno parte del branco. */
	private static void stordisciAttorno(Entity rav) {
		// Effects are only applied on the server.
		if (rav.level().isClientSide())
			return;
		// This is a box, not a sphere: the hitbox grows by 35 blocks on every side, so the corners
		// reach farther than 35.
		AABB area = rav.getBoundingBox().inflate(RAGGIO_ONDA);
		for (LivingEntity e : rav.level().getEntitiesOfClass(LivingEntity.class, area)) {
			if (e == rav)
				continue;
			if (isRavenous(e))
				continue;
			if (e instanceof MiniRavEntity || e instanceof BabyRavenousEntity)
				continue;
			// Amplifier 200 makes slowness level 201, which is effectively a full stop for 80
			// ticks (4 s). The effect is not ambient and shows no particles or icon.
			e.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, STUN_FERITA, 200, false, false));
		}
	}
}
