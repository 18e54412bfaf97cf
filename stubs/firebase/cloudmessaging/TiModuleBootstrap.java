// Stand-in for the outside Titanium module firebase.cloudmessaging: its bootstrap class, which the app registers.
package firebase.cloudmessaging;

import org.appcelerator.kroll.KrollExternalModule;

public class TiModuleBootstrap implements KrollExternalModule {
	@Override
	public void bootstrap() {
	}
}
