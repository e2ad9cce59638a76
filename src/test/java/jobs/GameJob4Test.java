/*
 * Reruns GameJobTest limited to its doll detail test.
 */
package jobs;

import start.ServerRunner;

@ServerRunner.Only("theDollDetailShowsItsPicturesAndOpensOne")
public class GameJob4Test extends GameJobTest {
}
