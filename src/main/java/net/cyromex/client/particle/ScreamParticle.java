/*
 * A client-side particle that plays a short sprite animation at a fixed spot and then disappears.
 * The nested provider reads the vx of a spawn call as a width multiplier. The constructor freezes
 * all motion and sizes the quad. Each tick then moves the sprite forward by age until the base
 * class removes the particle at the end of its lifetime.
 */
package net.cyromex.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT) // <-- questa classe esiste SOLO sul client per le particelle
public class ScreamParticle extends TextureSheetParticle {
 
    /**
     * Frames times ticks per frame gives the lifetime, 5 × 1 = 5 ticks, so each tick of age shows
     * a different frame of the sprite set.
     */
    private static final int   FOTOGRAMMI        = 5;
    private static final int   TICK_PER_FOTOGRAMMA = 1;             // 1 fotogramma per tick
    private static final float GRANDEZZA         = 1.6F;
    /**
     * Width multiplier used when vx is zero or negative.
     */
    private static final float LARGHEZZA_NORMALE = 1.0F;

    private final SpriteSet spriteSet;
 
    // ---------- PROVIDER : crea le particelle con lo SpriteSet ----------
 
    public static ScreamParticleProvider provider(SpriteSet spriteSet) {
        return new ScreamParticleProvider(spriteSet);
    }
 
    public static class ScreamParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;
 
        public ScreamParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }
 
        @Override
        public Particle createParticle( SimpleParticleType tipo, ClientLevel mondo,
                                        double x, double y, double z,
                                        double vx, double vy, double vz ) {
 
            // la larghezza arriva nella vx di addParticle(...):
            // se maggiore di 0 → larghezza personalizzata
            float larghezza = vx > 0 ? (float) vx : LARGHEZZA_NORMALE;
            // Example: vx = 2.0 gives a quad size of 1.6 × 2.0 = 3.2, while vx = 0 or -1 gives
            // 1.6.
            return new ScreamParticle(mondo, x, y, z, larghezza, spriteSet);
        }
    }
 
    // ---------- COSTRUTTORE ----------
 
    protected ScreamParticle( ClientLevel mondo, double x, double y, double z,
                            float larghezza, SpriteSet spriteSet ) {
        super(mondo, x, y, z);
        this.spriteSet      = spriteSet;
        this.lifetime       = FOTOGRAMMI * TICK_PER_FOTOGRAMMA;
        this.quadSize       = GRANDEZZA * larghezza;
        this.gravity        = 0.0F;
        // Velocities are zeroed and physics is off, so the particle stays exactly where it was
        // spawned instead of drifting or colliding.
        this.hasPhysics		= false;
        this.zd             = 0.0;
        this.yd             = 0.0;
        this.xd             = 0.0;
 
        // setta lo sprite giusto in base all'eta
        setSpriteFromAge(spriteSet);
    }
 
    // ---------- METODI ESSENZIALI ----------
    
    @Override
    public ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }
    
 
    @Override
    public void tick() {
        super.tick();
        if (!this.removed) {
        	// Only a live particle picks a new frame; once super.tick has removed it at the end of
        	// its lifetime there is nothing left to draw.
        	setSpriteFromAge(spriteSet);
        }
    }
 
}
