package net.cyromex.client.renderer;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;

/**
 * Draws the same model in two passes by toggling bone visibility between them
 * (setHidden/setChildrenHidden on the GeoBone): the first pass shows everything
 * except the "grub" sac, the second pass shows only the sac.
 *
 * Usage in the own renderer (within actuallyRender):
 *   RenderType cutout = RenderType.entityCutoutNoCull(texGeo);
 *   GrubDuePassaggi.mostraSoloIlSacco(bakedModel, false);
 *   super.actuallyRender(..., cutout, ...);          // everything but the sac
 *   RenderType trasl  = RenderType.entityTranslucent(texGeo);
 *   GrubDuePassaggi.mostraSoloIlSacco(bakedModel, true);
 *   super.actuallyRender(..., trasl, ...);           // only the sac
 *   GrubDuePassaggi.mostraSoloIlSacco(bakedModel, false);
 */
public class GrubDuePassaggi {

	/// modello: nome del bone del sacco esterno.
	private static final String SACCO = "grub";

	/**
	    * Quando {@code soloSacco} e' true mostra SOLO il bone "grub" e nasconde il resto;
	    * quando e' false nasconde il bone "grub" e mostra tutto il resto.
	    * Chiamalo DENTRO actuallyRender, PRIMA di ogni super.actuallyRender.
	*/
	public static void mostraSoloIlSacco(BakedGeoModel modello, boolean soloSacco) {
		// Only the top-level bones are visited here; applica recurses into the children. The flags
		// stay on the baked model after this returns.
		for (GeoBone osso : modello.topLevelBones()) {
			applica(osso, soloSacco);
		}
	}

	private static void applica(GeoBone osso, boolean soloSacco) {
		// The sac is found at any depth, and its whole subtree follows its own visibility. If no
		// bone is named "grub", the sac pass draws nothing.
		if (SACCO.equals(osso.getName())) { // se e' il sacco
			// il sacco si comporta al contrario: visibile solo quando soloSacco e' true
			nascondi(osso, !soloSacco);
			return;
		}
		// bone senza figli: nascosto insieme ai figli quando soloSacco e' true
		if (osso.getChildBones().isEmpty()) {
			// A leaf outside the sac is hidden during the sac pass and shown otherwise.
			nascondi(osso, soloSacco);
			return;
		}
		// ALL OTHER BONES
		osso.setHidden(soloSacco);
		// A parent is hidden during the sac pass, but its children are not hidden as a block. This
		// lets a sac nested under the parent still appear, while the recursion sets each child.
		osso.setChildrenHidden(false);  // i figli decidono da soli nella ricorsione.
		for (GeoBone figlio : osso.getChildBones()) {
			applica(figlio, soloSacco);
		}
	}

	/// Nasconde o mostra il bone insieme ai suoi figli.
	private static void nascondi(GeoBone osso, boolean nascosto) {
		osso.setHidden(nascosto);
		osso.setChildrenHidden(nascosto);
	}

}
