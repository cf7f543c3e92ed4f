package com.sysarix.kuasheng;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}

  public static final class drawable {
    public static final int ic_launcher_background=0x7f0801f9;

    private drawable() {}
  }

  public static final class string {
    public static final int app_name=0x7f110049;

    private string() {}
  }

  public static final class style {
    public static final int AppTheme=0x7f120015;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules=0x7f150000;
    public static final int data_extraction_rules=0x7f150001;
    public static final int file_paths=0x7f150002;
    public static final int network_sercurity_config=0x7f150004;

    private xml() {}
  }
}
