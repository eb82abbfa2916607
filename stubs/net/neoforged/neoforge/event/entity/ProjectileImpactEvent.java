// Stand-in for NeoForge 20.4: a projectile hitting, plain, for running the mod without the game.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.projectile.Projectile;
import net.neoforged.bus.api.ICancellableEvent;

public class ProjectileImpactEvent extends EntityEvent implements ICancellableEvent {
	private final Projectile projectile;

	public ProjectileImpactEvent(Projectile projectile) {
		super(projectile);
		this.projectile = projectile;
	}

	public Projectile getProjectile() {
		return projectile;
	}
}
