/*
 * Empty procedure whose execute() takes no arguments and does nothing.
 */
package net.cyromex.procedures;

public class ADisplayConditionProcedure {
	public static void execute() {
	}
}
