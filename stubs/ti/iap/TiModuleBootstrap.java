// Stand-in for the outside Titanium module ti.iap: its bootstrap class, which the app registers.
package ti.iap;

import org.appcelerator.kroll.KrollExternalModule;

public class TiModuleBootstrap implements KrollExternalModule {
	@Override
	public void bootstrap() {
	}
}
