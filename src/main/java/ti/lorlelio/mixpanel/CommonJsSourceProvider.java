package ti.lorlelio.mixpanel;

import org.appcelerator.kroll.common.KrollSourceCodeProvider;
import org.appcelerator.kroll.util.KrollAssetHelper;

public class CommonJsSourceProvider implements KrollSourceCodeProvider {
    @Override
    public String getSourceCode() {
        return getSourceCode("ti.lorlelio.mixpanel");
    }

    /**
     * A null moduleId throws from equals. Other ids are used unchanged, and the literal
     * placeholder id reads "Resources/ti.lorlelio.mixpanel/ti.lorlelio.mixpanel.js".
     */
    @Override
    public String getSourceCode(String moduleId) {
        // The module's main script is stored under the plain module id
        return KrollAssetHelper.readAsset("Resources/ti.lorlelio.mixpanel/"
                + (moduleId.equals("${moduleid}/ti.lorlelio.mixpanel") ? "ti.lorlelio.mixpanel" : moduleId) + ".js");
    }
}
