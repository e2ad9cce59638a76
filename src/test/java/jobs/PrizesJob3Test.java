/*
 * Inherits every PrizesJobTest test; its Only annotation names the nothing-selected test.
 */
package jobs;

import start.ServerRunner;

@ServerRunner.Only("exchangingOrShippingNothingIsRefused")
public class PrizesJob3Test extends PrizesJobTest {
}
