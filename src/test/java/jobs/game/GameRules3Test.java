package jobs.game;

import start.ServerRunner;

@ServerRunner.Only("tooFewCoinsGetTheServersMessageAndCostNothing")
public class GameRules3Test extends GameRulesTest {
}
