package com.sysarix.kuasheng.func.face;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int cpvBlockAngle = 2130968984;
    public static final int cpvCirclePadding = 2130968985;
    public static final int cpvProgress = 2130968986;
    public static final int cpvStartAngle = 2130968987;
    public static final int cpvStrokeWidth = 2130968988;
    public static final int cpvSweepAngle = 2130968989;
    public static final int cpvTickSplitAngle = 2130968990;

    public static final int blurRadius = 2130968758;
    public static final int downsampleFactor = 2130969099;
    public static final int overlayColor = 2130969719;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] CircleProgressView = {2130968984, 2130968985, 2130968986, 2130968987, 2130968988,
        2130968989, 2130968990};
    public static final int CircleProgressView_cpvBlockAngle = 0;
    public static final int CircleProgressView_cpvCirclePadding = 1;
    public static final int CircleProgressView_cpvProgress = 2;
    public static final int CircleProgressView_cpvStartAngle = 3;
    public static final int CircleProgressView_cpvStrokeWidth = 4;
    public static final int CircleProgressView_cpvSweepAngle = 5;
    public static final int CircleProgressView_cpvTickSplitAngle = 6;

    public static final int[] PxBlurringView = {2130968758, 2130969099, 2130969719};
    public static final int PxBlurringView_blurRadius = 0;
    public static final int PxBlurringView_downsampleFactor = 1;
    public static final int PxBlurringView_overlayColor = 2;
  }

  public static final class string {
    private string() {}

    public static final int detect_face_in = 2131820757;
    public static final int detect_face_in_frame = 2131820758;
    public static final int detect_keep = 2131820759;
    public static final int detect_low_light = 2131820760;
    public static final int detect_no_face = 2131820761;
    public static final int detect_occ_face = 2131820762;
    public static final int detect_standard = 2131820763;
    public static final int detect_timeout = 2131820764;
    @SuppressWarnings("unused")
    public static final int detect_zoom_in = 2131820765;
    @SuppressWarnings("unused")
    public static final int detect_zoom_out = 2131820766;

    @SuppressWarnings("unused")
    public static final int liveness_eye = 2131821016;
    @SuppressWarnings("unused")
    public static final int liveness_good = 2131821017;

    public static final int app_name = 2131820617;
  }

  public static final class raw {
    private raw() {}

    public static final int detect_face_in = 2131755011;
    @SuppressWarnings("unused")
    public static final int face_good = 2131755013;
    public static final int haarcascade_eye_tree_eyeglasses = 2131755017;
    public static final int haarcascade_frontalface_alt2 = 2131755018;
    public static final int haarcascade_mcs_mouth = 2131755019;
    @SuppressWarnings("unused")
    public static final int liveness_eye = 2131755020;
    @SuppressWarnings("unused")
    public static final int liveness_head_down = 2131755021;
    public static final int liveness_head_left = 2131755022;
    public static final int liveness_head_left_right = 2131755023;
    @SuppressWarnings("unused")
    public static final int liveness_head_right = 2131755024;
    @SuppressWarnings("unused")
    public static final int liveness_head_up = 2131755025;
    @SuppressWarnings("unused")
    public static final int liveness_mouth = 2131755026;
  }

  public static final class drawable {
    private drawable() {}
    public static final int bg_button = 2131230883;
  }
}
