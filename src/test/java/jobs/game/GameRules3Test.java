/*
 * Reruns the GameRulesTest class with ServerRunner.Only naming the too-few-coins test instead of
 * the parent's value.
 */
package jobs.game;

import start.ServerRunner;

@ServerRunner.Only("tooFewCoinsOpenTheRechargeDialogAndCostNothing")
public class GameRules3Test extends GameRulesTest {
}
