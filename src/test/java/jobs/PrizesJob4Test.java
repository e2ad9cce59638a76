/*
 * Inherits every PrizesJobTest test; its Only annotation names the logistics-and-receipt test.
 */
package jobs;

import start.ServerRunner;

@ServerRunner.Only("aShippedOrderShowsItsLogisticsAndIsConfirmedReceived")
public class PrizesJob4Test extends PrizesJobTest {
}
