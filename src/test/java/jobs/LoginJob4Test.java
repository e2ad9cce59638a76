/*
 * Inherits every LoginJobTest test; its Only annotation names the logout-in-settings test.
 */
package jobs;

import start.ServerRunner;

@ServerRunner.Only("logoutInSettingsSignsOutAndTheNextStartAsksForLogin")
public class LoginJob4Test extends LoginJobTest {
}
