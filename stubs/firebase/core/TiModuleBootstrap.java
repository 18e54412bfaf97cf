// Stand-in for the outside Titanium module firebase.core: its bootstrap class, which the app registers.
package firebase.core;

import org.appcelerator.kroll.KrollExternalModule;

public class TiModuleBootstrap implements KrollExternalModule {
	@Override
	public void bootstrap() {
	}
}
