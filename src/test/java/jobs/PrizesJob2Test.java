/*
 * Inherits every PrizesJobTest test; its Only annotation names the postage test.
 */
package jobs;

import start.ServerRunner;

@ServerRunner.Only("aPrizeThatIsNotPostFreeShowsThePostageAndIsNotShippedUnpaid")
public class PrizesJob2Test extends PrizesJobTest {
}
