package jobs.game;

import start.ServerRunner;

@ServerRunner.Only("withoutTheCameraStreamsTheStartButtonStaysOff")
public class GameRules4Test extends GameRulesTest {
}
