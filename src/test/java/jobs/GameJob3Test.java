package jobs;

import start.ServerRunner;

@ServerRunner.Only("twoChatsFromAnotherPlayerScrollBy")
public class GameJob3Test extends GameJobTest {
}
