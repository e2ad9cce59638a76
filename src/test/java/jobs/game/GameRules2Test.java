package jobs.game;

import start.ServerRunner;

@ServerRunner.Only("aMachineTakenJustBeforeTheTapGivesTheServersMessageAndShowsItsPlayer")
public class GameRules2Test extends GameRulesTest {
}
