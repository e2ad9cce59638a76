/*
 * Reuses JoinsJobTest unchanged under a ServerRunner.Only mark naming another case.
 */
package jobs;

import start.ServerRunner;

@ServerRunner.Only("homeImagesResumeAfterAFlingAndALevelShowsItsOwnHeader")
public class JoinsJob3Test extends JoinsJobTest {
}
