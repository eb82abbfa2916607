package net.cyromex.procedures;

import net.minecraft.world.entity.Entity;
import net.cyromex.entity.CyroMex1Entity;
import net.cyromex.entity.CyroMex2Entity;
import net.cyromex.entity.CyroMex3Entity;
import net.cyromex.entity.CyroMex4Entity;
import net.cyromex.entity.CyroMex6Entity;
import net.cyromex.entity.CyroMexEntity;
import net.cyromex.entity.Cyromex5Entity;

public class StunOFFProcedure {
	/**
	 * Does nothing for null or for any entity outside the seven listed types.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A new type must be added both here and to the setAnimation checks below, or it gets only
		// the setShiftKeyDown call.
		if (entity instanceof CyroMexEntity || entity instanceof CyroMex1Entity
				|| entity instanceof CyroMex2Entity || entity instanceof CyroMex3Entity
				|| entity instanceof CyroMex4Entity || entity instanceof Cyromex5Entity
				|| entity instanceof CyroMex6Entity) {
			entity.setShiftKeyDown(false);
			// These checks are separate ifs, but none of the seven types extends another, so
			// only one of them matches.
			if (entity instanceof CyroMexEntity)
				((CyroMexEntity) entity).setAnimation("empty");
			if (entity instanceof CyroMex1Entity)
				((CyroMex1Entity) entity).setAnimation("empty");
			if (entity instanceof CyroMex2Entity)
				((CyroMex2Entity) entity).setAnimation("empty");
			if (entity instanceof CyroMex3Entity)
				((CyroMex3Entity) entity).setAnimation("empty");
			if (entity instanceof CyroMex4Entity)
				((CyroMex4Entity) entity).setAnimation("empty");
			if (entity instanceof Cyromex5Entity)
				((Cyromex5Entity) entity).setAnimation("empty");
			if (entity instanceof CyroMex6Entity)
				((CyroMex6Entity) entity).setAnimation("empty");
		}
	}
}
