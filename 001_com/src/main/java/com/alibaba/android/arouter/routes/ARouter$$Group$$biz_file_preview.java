/*
 * Registers the biz_file_preview routes. One is a file preview activity with typed extras. The
 * other is a provider service keyed as FileServiceImpl but backed by IFileServiceImpl.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysarix.kuasheng.biz.filepreview.impl.IFileServiceImpl;
import com.sysarix.kuasheng.biz.filepreview.ui.FilePreviewActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$biz_file_preview implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // By ARouter's TypeKind ordinals, file_url, file_path, extra_id and file_name are Strings (8)
    // and file_size is a long (4). When the route is opened from a URI, the size value is
    // converted as a long.
    atlas.put("/biz_file_preview/FilePreviewActivity", RouteMeta.build(RouteType.ACTIVITY, FilePreviewActivity.class, "/biz_file_preview/filepreviewactivity", "biz_file_preview", new HashMap<String, Integer>() {{put("file_url", 8); put("file_path", 8); put("extra_id", 8); put("file_name", 8); put("file_size", 4); }}, -1, Integer.MIN_VALUE));
    atlas.put("/biz_file_preview/FileServiceImpl", RouteMeta.build(RouteType.PROVIDER, IFileServiceImpl.class, "/biz_file_preview/fileserviceimpl", "biz_file_preview", null, -1, Integer.MIN_VALUE));
  }
}
