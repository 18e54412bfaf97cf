package ti.lorlelio.appsflyer;

import org.appcelerator.kroll.common.KrollSourceCodeProvider;
import org.appcelerator.kroll.util.KrollAssetHelper;

public class CommonJsSourceProvider implements KrollSourceCodeProvider {
    @Override
    public String getSourceCode() {
        return getSourceCode("ti.lorlelio.appsflyer");
    }

    /**
     * A null moduleId throws from equals. Other ids are used unchanged, and the literal
     * placeholder id reads "Resources/ti.lorlelio.appsflyer/ti.lorlelio.appsflyer.js".
     */
    @Override
    public String getSourceCode(String moduleId) {
        // The module's main script is stored under the plain module id
        return KrollAssetHelper.readAsset("Resources/ti.lorlelio.appsflyer/"
                + (moduleId.equals("${moduleid}/ti.lorlelio.appsflyer") ? "ti.lorlelio.appsflyer" : moduleId) + ".js");
    }
}
