/*
 * Inherits every LoginJobTest test; its Only annotation names the failed device login at start.
 */
package jobs;

import start.ServerRunner;

@ServerRunner.Only("failedDeviceLoginAtStartLeadsToTheLoginScreen")
public class LoginJob3Test extends LoginJobTest {
}
