// Stand-in for the outside Titanium module hyperloop: its bootstrap class, which the app registers.
package hyperloop;

import org.appcelerator.kroll.KrollExternalModule;

public class TiModuleBootstrap implements KrollExternalModule {
	@Override
	public void bootstrap() {
	}
}
