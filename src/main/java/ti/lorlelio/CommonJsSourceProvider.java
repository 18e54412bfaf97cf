package ti.lorlelio;

import org.appcelerator.kroll.common.KrollSourceCodeProvider;
import org.appcelerator.kroll.util.KrollAssetHelper;

public class CommonJsSourceProvider implements KrollSourceCodeProvider {
    @Override
    public String getSourceCode() {
        return getSourceCode("ti.lorlelio");
    }

    /**
     * A null moduleId throws from equals. The literal placeholder id maps to "ti.lorlelio", which
     * reads "Resources/ti.lorlelio/ti.lorlelio.js".
     */
    @Override
    public String getSourceCode(String moduleId) {
        // The module's main script is stored under the plain module id
        return KrollAssetHelper.readAsset("Resources/ti.lorlelio/"
                + (moduleId.equals("${moduleid}/ti.lorlelio") ? "ti.lorlelio" : moduleId) + ".js");
    }
}
