/*
 * Subclasses HomeJobTest, with ServerRunner.Only naming its banner-page test.
 */
package jobs;

import start.ServerRunner;

@ServerRunner.Only("theBannerOpensTheServersPageWhoseScriptsReachTheApp")
public class HomeJob3Test extends HomeJobTest {
}
