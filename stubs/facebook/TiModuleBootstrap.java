// Stand-in for the outside Titanium module facebook: its bootstrap class, which the app registers.
package facebook;

import org.appcelerator.kroll.KrollExternalModule;

public class TiModuleBootstrap implements KrollExternalModule {
	@Override
	public void bootstrap() {
	}
}
