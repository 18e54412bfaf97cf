// Stand-in for the outside Titanium module ti.crashlytics: its bootstrap class, which the app registers.
package ti.crashlytics;

import org.appcelerator.kroll.KrollExternalModule;

public class TiModuleBootstrap implements KrollExternalModule {
	@Override
	public void bootstrap() {
	}
}
