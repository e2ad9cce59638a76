/*
 * Inherits every PickJobTest test; its Only annotation names the guide-skipping test.
 */
package jobs;

import start.ServerRunner;

@ServerRunner.Only("skippingTheGuideTellsTheServerItIsDone")
public class PickJob2Test extends PickJobTest {
}
