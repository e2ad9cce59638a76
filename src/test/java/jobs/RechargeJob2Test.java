package jobs;

import start.ServerRunner;

@ServerRunner.Only("wechatPayWithoutTheClientAsksToInstallIt")
public class RechargeJob2Test extends RechargeJobTest {
}
