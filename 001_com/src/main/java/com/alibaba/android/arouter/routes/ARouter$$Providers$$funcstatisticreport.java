package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.sysarix.kusheng.func.statisticreport.impl.StatisticReportServiceImpl;

import java.util.Map;

/**
 * Provider index of module funcstatisticreport, in the form arouter-compiler generates (the sources carry no @Route
 * annotations to regenerate it from): each service interface and the provider route that implements it. */
public class ARouter$$Providers$$funcstatisticreport implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.sysarix.kuasheng.api.IStatisticReportService", RouteMeta.build(RouteType.PROVIDER, StatisticReportServiceImpl.class, "/func_statistic_report/IStatisticReportService", "func_statistic_report", null, -1, -2147483648));
  }
}
