// Stand-in for the outside Titanium module ti.playservices: its bootstrap class, which the app registers.
package ti.playservices;

import org.appcelerator.kroll.KrollExternalModule;

public class TiModuleBootstrap implements KrollExternalModule {
	@Override
	public void bootstrap() {
	}
}
