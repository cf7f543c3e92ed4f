package im.yixin.b.qiye.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.sysarix.kuasheng.common.kit.util.AppGlobals;

import java.io.File;

/**
 * Hands an update package to the system: a downloaded file goes to the package installer, a web
 * address to the browser.
 */
public class ApkInstaller {

    public static void install(String pathOrUrl) {
        if (pathOrUrl == null) {
            return;
        }
        Context context = AppGlobals.get();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(pathOrUrl);
        if (file.isFile()) {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        } else {
            intent.setData(Uri.parse(pathOrUrl));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // nothing on the device handles it
        }
    }
}
