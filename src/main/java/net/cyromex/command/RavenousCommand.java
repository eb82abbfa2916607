/*
 * Registers the operator-only /ravenous command tree and ties each subcommand to world-wide tuning
 * values kept in CyroMexModVariables.MapVariables for the command source's level. Each subcommand
 * has a bare form and an argument form. The bare form reads the stored value and replies only to
 * the caller. The argument form writes the value, calls syncData on the world, then sends a
 * confirmation that is also broadcast to operators. Every handler returns an int derived from the
 * value as the command result. The class holds no state of its own beyond its bound constants.
 */
package net.cyromex.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.util.Locale;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.cyromex.network.CyroMexModVariables;

/**
 * {@code /ravenous} (permesso 2, op):
 *
 *   /ravenous spawn [0-1000]                    → frequenza spawn naturale
 *       100 spawna normalmente; <100 fa spawnare gli spawn naturali con quella probabilità
 *       (es. 50 → 50 tentativi su 100 riescono); >100 aggiunge tentativi di spawn
 *       naturali accanto a ogni player.
 *
 *   /ravenous EggScreechGrubSpeed [0-25]        → velocità evoluzione uova/screecher/grub
 *       1 normale · N volte più veloce (attendere "5 min / N") · 0 = congelati (non crescono).
 *
 *   /ravenous ScannerSpeed [0-20]               → velocità dello scanner (moltiplicatore dei tempi di lettura)
 *       1 normale (5 blocchi 2.5s · 10: 3.5s · 15: 4.5s) · 0 = lettura istantanea.
 *
 *   /ravenous BabyGiveback [0-100]              → % dei materiali di crafting restituiti dal Baby
 *       (default 50); 0 = il Baby non ingerisce più gli item
 *       (gli attrezzi incantati vengono comunque "puliti"), >0 lo riattiva.
 *
 *   /ravenous NightEgg [notti] [prob] [max]     → Night Egg (default 15 50 1):
 *       notti % delle notti, prob % di probabilità ciascuna, max animali.
 */
@Mod.EventBusSubscriber
public class RavenousCommand {

	/** Tetto superiore di /ravenous spawn. */
	private static final int SPAWN_MASSIMO = 1000;
    
    /** Tetto superiore di /ravenous EggScreechGrubSpeed. */
	private static final int VELOCITA_MASSIMA = 25;

    /** Tetto superiore di NightEggMax (max animali). */
	private static final int NIGHT_EGG_MAX = 20;

	/**
	 * Picked up through the EventBusSubscriber annotation, so it runs whenever
	 * RegisterCommandsEvent fires.
	 */
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// Brigadier enforces the argument ranges while parsing, so input such as spawn 1001 or
		// ScannerSpeed -1 is rejected before any handler runs, and the handlers never re-check
		// bounds. The level 2 permission check sits on the root literal and so covers every
		// branch. NightEgg executes only with no arguments or with all three, because just the
		// last argument node has executes.
		event.getDispatcher().register(Commands.literal("ravenous")
			.requires(s -> s.hasPermission(2))
                .then(Commands.literal("spawn")
                    .executes(RavenousCommand::mostraSpawn)
                        .then(Commands.argument("percentuale", IntegerArgumentType.integer(0, SPAWN_MASSIMO))
				            .executes(ctx -> impostaSpawn(ctx, IntegerArgumentType.getInteger(ctx, "percentuale")))))
                .then(Commands.literal("EggScreechGrubSpeed")
                    .executes(RavenousCommand::mostraVelocita)
                        .then(Commands.argument("volte", IntegerArgumentType.integer(0, VELOCITA_MASSIMA))
				            .executes(ctx -> impostaVelocita(ctx, IntegerArgumentType.getInteger(ctx, "volte")))))
                .then(Commands.literal("ScannerSpeed")
                    .executes(RavenousCommand::mostraScanner)
                        .then(Commands.argument("moltiplicatore", DoubleArgumentType.doubleArg(0, 20))
				            .executes(ctx -> impostaScanner(ctx, DoubleArgumentType.getDouble(ctx, "moltiplicatore")))))
                .then(Commands.literal("BabyGiveback")
                    .executes(RavenousCommand::mostraGiveback)
                        .then(Commands.argument("percentuale", IntegerArgumentType.integer(0, 100))
				            .executes(ctx -> impostaGiveback(ctx, IntegerArgumentType.getInteger(ctx, "percentuale")))))
                .then(Commands.literal("NightEgg")
                    .executes(RavenousCommand::mostraNightEgg)
                        .then(Commands.argument("notti", IntegerArgumentType.integer(0, 100))
                            .then(Commands.argument("probabilita", IntegerArgumentType.integer(0, 100))
                                .then(Commands.argument("massimo", IntegerArgumentType.integer(0, NIGHT_EGG_MAX))
				                    .executes(ctx -> impostaNightEgg(ctx, IntegerArgumentType.getInteger(ctx, "notti"), IntegerArgumentType.getInteger(ctx, "probabilita"), IntegerArgumentType.getInteger(ctx, "massimo")))))))
                            
);
	}
    
    
    /** Etichetta dei tempi di lettura col moltiplicatore dato (5/10/15 blocchi). */
	private static String tempiCon(double mult) {
		// Locale.ROOT forces a dot as the decimal separator whatever the server locale. The
		// 2.5/3.5/4.5 second base times scale linearly: mult 2 gives 5.00s, 7.00s and 9.00s, and
		// mult 0.5 gives 1.25s, 1.75s and 2.25s.
		return String.format(Locale.ROOT, "5 blocks %.2fs / 10 blocks %.2fs / 15 blocks %.2fs", 2.5 * mult, 3.5 * mult, 4.5 * mult);
	}

	private static int mostraScanner(CommandContext<CommandSourceStack> ctx) {
		// MapVariables is looked up from the source's level on each call, not cached in this
		// class.
		Level world = ctx.getSource().getUnsidedLevel();
		double mult = CyroMexModVariables.MapVariables.get(world).ScannerSpeed;
		// Passing false keeps the reply private to the caller; the set handlers pass true, so
		// changes are also broadcast to operators.
		ctx.getSource().sendSuccess(() -> Component.literal("Scanner speed: x" + mult + " - " + tempiCon(mult) + " (default 1)"), false);
		// The result must be an int, so the multiplier is scaled by 100 and truncated: 1.5 returns
		// 150, 0.25 returns 25, 0.004 returns 0.
		return (int) (mult * 100);
	}

	private static int impostaScanner(CommandContext<CommandSourceStack> ctx, double mult) {
		Level world = ctx.getSource().getUnsidedLevel();
		CyroMexModVariables.MapVariables vars = CyroMexModVariables.MapVariables.get(world);
		// The value is assigned before syncData on the same vars object, so the sync carries the
		// new multiplier.
		vars.ScannerSpeed = mult;
		vars.syncData(world);
		// Zero gets its own message because scaling the read times by 0 would print 0.00s for
		// every distance.
		ctx.getSource().sendSuccess(() -> Component.literal(mult == 0
			? "Scanner speed: x0 - reads instantly"
			: "Scanner speed: x" + mult + " - " + tempiCon(mult)), true);
		return (int) (mult * 100);
	}

    private static int mostraGiveback(CommandContext<CommandSourceStack> ctx) {
		Level world = ctx.getSource().getUnsidedLevel();
		// The stored value is truncated to int, and 0 selects the OFF message.
		int percentuale = (int) CyroMexModVariables.MapVariables.get(world).BabyGiveback;
		ctx.getSource().sendSuccess(() -> Component.literal(percentuale == 0
			? "Baby giveback: OFF - the Baby will not eat items (enchanted tools still get cleaned)."
			: "Baby giveback: " + percentuale + "% of the crafting materials - default 50"), false);
		// Returning the percentage lets a stored command result read 0 when giveback is off.
		return percentuale;
	}

	private static int impostaGiveback(CommandContext<CommandSourceStack> ctx, int percentuale) {
		Level world = ctx.getSource().getUnsidedLevel();
		CyroMexModVariables.MapVariables.get(world).BabyGiveback = percentuale;
		CyroMexModVariables.MapVariables.get(world).syncData(world);
		ctx.getSource().sendSuccess(() -> Component.literal(percentuale == 0
			? "Baby giveback: OFF - the Baby will not eat items any more."
			: "Baby giveback: " + percentuale + "% of the crafting materials"), true);
		return percentuale;
	}

    private static int mostraNightEgg(CommandContext<CommandSourceStack> ctx) {
		Level world = ctx.getSource().getUnsidedLevel();
		CyroMexModVariables.MapVariables vars = CyroMexModVariables.MapVariables.get(world);
		// Each stored value is truncated to int separately. The command result is only the nights
		// percentage, so the chance and the maximum show up just in the chat text.
		int notti = (int) vars.NightEggNights;
		int probabilita = (int) vars.NightEggChance;
		int massimo = (int) vars.NightEggMax;
		ctx.getSource().sendSuccess(() -> Component.literal("Night egg: " + notti + "% of nights, " + probabilita + "% chance each, up to " + massimo + " animal(s) - default 15 50 1"), false);
		return notti;
	}

	/**
	 * All three fields are written before a single syncData, so one sync carries the whole new
	 * configuration.
	 */
	private static int impostaNightEgg(CommandContext<CommandSourceStack> ctx, int notti, int probabilita, int massimo) {
		Level world = ctx.getSource().getUnsidedLevel();
		CyroMexModVariables.MapVariables vars = CyroMexModVariables.MapVariables.get(world);
		vars.NightEggNights = notti;
		vars.NightEggChance = probabilita;
		vars.NightEggMax = massimo;
		vars.syncData(world);
		ctx.getSource().sendSuccess(() -> Component.literal("Night egg: " + notti + "% of nights, " + probabilita + "% chance each, up to " + massimo + " animal(s)"), true);
		return notti;
	}

	/** Mostra la velocità corrente di crescita uova/screecher/grub. */
	private static int mostraVelocita(CommandContext<CommandSourceStack> ctx) {
		Level world = ctx.getSource().getUnsidedLevel();
		// Truncated to int; 0 picks the FROZEN message, which also tells how to resume.
		int volte = (int) CyroMexModVariables.MapVariables.get(world).EggSpeed;
		ctx.getSource().sendSuccess(() -> Component.literal(volte == 0
				? "Egg/Screech/Grub speed: FROZEN (0) - nothing grows. Set 1 to resume."
				: "Egg/Screech/Grub speed: x" + volte + " (1 = normal, 0 = frozen)"), false);
		return volte;
	}

	/** Imposta la velocità di crescita uova/screecher/grub (0 = congelati). */
	private static int impostaVelocita(CommandContext<CommandSourceStack> ctx, int volte) {
		Level world = ctx.getSource().getUnsidedLevel();
		CyroMexModVariables.MapVariables.get(world).EggSpeed = volte;
		CyroMexModVariables.MapVariables.get(world).syncData(world);
		ctx.getSource().sendSuccess(() -> Component.literal(volte == 0
				? "Egg/Screech/Grub speed: FROZEN - eggs, screechers and grubs stop growing. Set 1 to resume."
				: "Egg/Screech/Grub speed: x" + volte + " - a 5 minute step now takes " + (300 / volte) + "s"), true);
		return volte;
	}

	/** Mostra la frequenza di spawn naturale corrente. */
	private static int mostraSpawn(CommandContext<CommandSourceStack> ctx) {
		Level world = ctx.getSource().getUnsidedLevel();
		// A percentage truncated to int, where 100 is the normal rate.
		int percentuale = (int) CyroMexModVariables.MapVariables.get(world).RavSpawnRate;
		ctx.getSource().sendSuccess(() -> Component.literal("Ravenous spawn rate: " + percentuale + "% (100 = normal)"), false);
    return percentuale;
	}

	/** Applica la nuova frequenza di spawn naturale. */
	private static int impostaSpawn(CommandContext<CommandSourceStack> ctx, int percentuale) {
		Level world = ctx.getSource().getUnsidedLevel();
		CyroMexModVariables.MapVariables.get(world).RavSpawnRate = percentuale;
		CyroMexModVariables.MapVariables.get(world).syncData(world);
		// The confirmation text comes from descrizione, so it explains what the chosen percentage
		// does rather than only echoing it.
		ctx.getSource().sendSuccess(() -> Component.literal(descrizione(percentuale)), true);
		return percentuale;
	}

	/** Spiega in parole semplici cosa fa la percentuale scelta. */
	private static String descrizione(int percentuale) {
		// Checks run from 0 upward and the first match wins, so 0 is reported as off rather than
		// as 0 attempts out of 100.
		if (percentuale == 0)
			return "Ravenous spawn rate: 0% - natural spawning is off";
		// Covers 1 to 99; for example 50 reads as 50 attempts out of 100 succeed.
		if (percentuale < 100)
			return "Ravenous spawn rate: " + percentuale + "% - " + percentuale + " attempts out of 100 succeed";
		if (percentuale == 100)
			return "Ravenous spawn rate: 100% - normal";
		// Above 100, the interval in ticks is 8000 divided by the percentage, truncated: 150 gives
		// 53, 200 gives 40, 1000 gives 8. Math.max keeps the interval at least 1.
		return "Ravenous spawn rate: " + percentuale + "% - one extra spawn attempt every "
				+ Math.max(1, 8000 / percentuale) + " ticks near each player";
	}
}
