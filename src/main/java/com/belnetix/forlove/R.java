package com.belnetix.forlove;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black = 2131099681;

    public static int ic_launcher_background = 2131099760;

    public static int white = 2131100439;
  }

  public static final class drawable {
    private drawable() {}

    public static int companionapp = 2131230869;

    public static int ic_launcher_background = 2131230889;

    public static int ic_launcher_foreground = 2131230890;
  }

  public static final class id {
    private id() {}

    public static int imageView = 2131362020;

    public static int insta = 2131362026;

    public static int open_play_store_button = 2131362126;

    public static int watch_status = 2131362299;
  }

  public static final class layout {
    private layout() {}

    public static int activity_main = 2131558428;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131689472;

    public static int ic_launcher_foreground = 2131689473;

    public static int ic_launcher_round = 2131689474;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131820572;
  }

  public static final class style {
    private style() {}

    public static int Base_Theme_Virtue = 2131886200;

    public static int Theme_Virtue = 2131886710;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2132017152;

    public static int data_extraction_rules = 2132017153;
  }
}
