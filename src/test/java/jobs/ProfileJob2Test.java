/*
 * Inherits every ProfileJobTest test; its Only annotation names the empty-nickname test.
 */
package jobs;

import start.ServerRunner;

@ServerRunner.Only("anEmptyNicknameIsRefusedAndNothingChanges")
public class ProfileJob2Test extends ProfileJobTest {
}
