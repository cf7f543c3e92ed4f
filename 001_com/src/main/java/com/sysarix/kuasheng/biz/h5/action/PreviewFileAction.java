/*
 * Handles a JS request to preview a file: it reads the remote path, file name and original size
 * from the JSON params, builds a local path under the app storage directory, and opens the preview
 * screen only when that path stays inside the directory. Any parse or I/O error is logged, and the
 * request ends without a reply to JS.
 */
package com.sysarix.kuasheng.biz.h5.action;

import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.storage.StorageUtil;
import com.sysarix.kuasheng.router.navigation.RouterManager;

import java.io.File;
import java.io.IOException;

import org.json.JSONObject;

public class PreviewFileAction extends JsAction{
    @Override
    public void execute() {
        String params = jsMessage.params;
        try {
            JSONObject jsonObject = new JSONObject(params);
            String url = jsonObject.optString("filePath");
            String fileName = jsonObject.optString("fileName");
            //文件原始大小
            String originSize = jsonObject.optString("fileSize");
            //文件原始大小
            long originSizeLong = 0;
            try {
                // A missing or non-numeric size leaves originSizeLong at 0; the failure is logged
                // and the preview still opens.
                originSizeLong = Long.parseLong(originSize);
            } catch (Exception e1) {
                KyLog.e("PreviewFileAction", "e1:" + e1);
            }
            String baseDir = StorageUtil.getFilePath();
            String path = baseDir + File.separator + fileName;
            // Rejects a fileName such as "../x" that would resolve outside baseDir.
            if (!isInsideDir(baseDir, path)) {
                KyLog.e("PreviewFileAction", "invalid fileName:" + fileName);
                return;
            }
            RouterManager.jumpFilePreviewActivity(activity, path, fileName, url, path, originSizeLong, 1);
        } catch (Exception e2) {
            KyLog.e("PreviewFileAction", "e2:" + e2);
        }
    }

    private static boolean isInsideDir(String baseDir, String path) throws IOException {
        // Canonical paths resolve "..", "." and symbolic links, and the trailing separator keeps a
        // sibling such as "/data/files2" from matching the base "/data/files".
        String base = new File(baseDir + File.separator).getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        String target = new File(path).getCanonicalPath();
        return target.startsWith(base);
    }
}
