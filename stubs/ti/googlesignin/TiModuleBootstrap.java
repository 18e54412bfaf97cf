// Stand-in for the outside Titanium module ti.googlesignin: its bootstrap class, which the app registers.
package ti.googlesignin;

import org.appcelerator.kroll.KrollExternalModule;

public class TiModuleBootstrap implements KrollExternalModule {
	@Override
	public void bootstrap() {
	}
}
