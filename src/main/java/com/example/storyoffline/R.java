package com.example.storyoffline;

public final class R {
  private R() {}

  public static final class color {
    public static final int DEFAULT_COLOR = 0x7F050000;

    public static final int black = 0x7F050030;

    public static final int purple_200 = 0x7F050315;

    public static final int purple_500 = 0x7F050319;

    public static final int purple_700 = 0x7F05031B;

    public static final int teal_200 = 0x7F050340;

    public static final int teal_700 = 0x7F050346;

    public static final int white = 0x7F050352;

    private color() {
    }
  }

  public static final class drawable {
    public static final int dll = 0x7F070067;

    public static final int dll1 = 0x7F070068;

    public static final int dll10 = 0x7F070069;

    public static final int dll11 = 0x7F07006A;

    public static final int dll12 = 0x7F07006B;

    public static final int dll13 = 0x7F07006C;

    public static final int dll14 = 0x7F07006D;

    public static final int dll15 = 0x7F07006E;

    public static final int dll16 = 0x7F07006F;

    public static final int dll17 = 0x7F070070;

    public static final int dll18 = 0x7F070071;

    public static final int dll19 = 0x7F070072;

    public static final int dll2 = 0x7F070073;

    public static final int dll20 = 0x7F070074;

    public static final int dll21 = 0x7F070075;

    public static final int dll22 = 0x7F070076;

    public static final int dll23 = 0x7F070077;

    public static final int dll24 = 0x7F070078;

    public static final int dll25 = 0x7F070079;

    public static final int dll26 = 0x7F07007A;

    public static final int dll27 = 0x7F07007B;

    public static final int dll28 = 0x7F07007C;

    public static final int dll29 = 0x7F07007D;

    public static final int dll3 = 0x7F07007E;

    public static final int dll30 = 0x7F07007F;

    public static final int dll31 = 0x7F070080;

    public static final int dll32 = 0x7F070081;

    public static final int dll4 = 0x7F070082;

    public static final int dll5 = 0x7F070083;

    public static final int dll6 = 0x7F070084;

    public static final int dll7 = 0x7F070085;

    public static final int dll8 = 0x7F070086;

    public static final int dll9 = 0x7F070087;

    public static final int ic_back = 0x7F070088;

    public static final int ic_baseline_brightness_3_24 = 0x7F070089;

    public static final int ic_baseline_brightness_7_24 = 0x7F07008A;

    public static final int ic_baseline_search_24 = 0x7F07008B;

    public static final int ic_bookmark = 0x7F07008C;

    public static final int ic_bookmark_fill = 0x7F07008D;

    public static final int ic_bookmark_outline = 0x7F07008E;

    public static final int ic_dark_off = 0x7F070090;

    public static final int ic_dark_on = 0x7F070091;

    public static final int ic_dark_on_circle = 0x7F070092;

    public static final int ic_delete = 0x7F070093;

    public static final int ic_home = 0x7F070094;

    public static final int ic_launcher_background = 0x7F070096;

    public static final int ic_launcher_foreground = 0x7F070097;

    public static final int ic_menu = 0x7F07009B;

    public static final int ic_mode = 0x7F07009C;

    public static final int ic_moreapp = 0x7F07009D;

    public static final int ic_next = 0x7F0700A2;

    public static final int ic_play = 0x7F0700A3;

    public static final int ic_rate = 0x7F0700A4;

    public static final int ic_recent = 0x7F0700A5;

    public static final int ic_setting = 0x7F0700A6;

    public static final int ic_setting_white = 0x7F0700A7;

    public static final int ic_share = 0x7F0700A8;

    public static final int ic_share_content = 0x7F0700A9;

    public static final int ic_stop = 0x7F0700AA;

    public static final int ic_text = 0x7F0700AB;

    public static final int ic_theme = 0x7F0700AC;

    public static final int img_bookmark = 0x7F0700AD;

    public static final int longg = 0x7F0700AE;

    public static final int shortt = 0x7F0700D8;

    public static final int speak = 0x7F0700D9;

    public static final int speed = 0x7F0700DA;

    private drawable() {
    }
  }

  public static final class font {
    public static final int axiforma_black = 0x7F080000;

    public static final int axiforma_bold = 0x7F080001;

    public static final int axiforma_medium = 0x7F080002;

    public static final int axiforma_regular = 0x7F080003;

    private font() {
    }
  }

  public static final class id {
    public static final int bg = 0x7F090060;

    public static final int btnBookMark = 0x7F09006C;

    public static final int btnBookMarkDelete = 0x7F09006D;

    public static final int btnBookMarkDeleteRight = 0x7F09006E;

    public static final int btnBookMarkRight = 0x7F09006F;

    public static final int btnNightMode = 0x7F090070;

    public static final int btnNightModeRight = 0x7F090071;

    public static final int btnPlay = 0x7F090072;

    public static final int btnShare = 0x7F090073;

    public static final int btnShareRight = 0x7F090074;

    public static final int btnVoiceSpeed = 0x7F090075;

    public static final int cardView = 0x7F09007A;

    public static final int darkMode = 0x7F0900A5;

    public static final int drawer_layout = 0x7F0900C2;

    public static final int etCardView = 0x7F0900CE;

    public static final int etSearch = 0x7F0900CF;

    public static final int imageOn = 0x7F0900F6;

    public static final int imageView = 0x7F0900F7;

    public static final int img_drawer = 0x7F0900F8;

    public static final int img_search = 0x7F0900F9;

    public static final int ivBack = 0x7F090105;

    public static final int ivBackRight = 0x7F090106;

    public static final int ivBookmark = 0x7F090107;

    public static final int ivImage = 0x7F090108;

    public static final int ivNext = 0x7F090109;

    public static final int ivPlay = 0x7F09010A;

    public static final int ivSearch = 0x7F09010B;

    public static final int ivSetting = 0x7F09010C;

    public static final int ivStop = 0x7F09010D;

    public static final int lDrawer = 0x7F090110;

    public static final int lLayout = 0x7F090111;

    public static final int lightMode = 0x7F090117;

    public static final int ll = 0x7F09011D;

    public static final int mAdView = 0x7F09011E;

    public static final int nav = 0x7F090158;

    public static final int navList = 0x7F090159;

    public static final int rLayout = 0x7F090185;

    public static final int rLayoutLeft = 0x7F090186;

    public static final int rLayoutRight = 0x7F090187;

    public static final int rLayoutTop = 0x7F090188;

    public static final int rLayoutTopRight = 0x7F090189;

    public static final int rangeSeekbar = 0x7F09018B;

    public static final int recyclerView = 0x7F090190;

    public static final int relIcone = 0x7F090191;

    public static final int rel_wid = 0x7F090192;

    public static final int rvBookMarkStories = 0x7F09019C;

    public static final int rvSearch = 0x7F09019D;

    public static final int rvStories = 0x7F09019E;

    public static final int title_main = 0x7F090205;

    public static final int tv = 0x7F090213;

    public static final int tv1 = 0x7F090214;

    public static final int tv2 = 0x7F090215;

    public static final int tv3 = 0x7F090216;

    public static final int tv4 = 0x7F090217;

    public static final int tvBookmark = 0x7F090218;

    public static final int tvCategory = 0x7F090219;

    public static final int tvLight = 0x7F09021A;

    public static final int tvName = 0x7F09021B;

    public static final int tvNoData = 0x7F09021C;

    public static final int tvOur = 0x7F09021D;

    public static final int tvRate = 0x7F09021E;

    public static final int tvSetting = 0x7F09021F;

    public static final int tvShare = 0x7F090220;

    public static final int tvSize = 0x7F090221;

    public static final int tvStories = 0x7F090222;

    public static final int tvStoriesTitle = 0x7F090223;

    public static final int tvTheme = 0x7F090224;

    public static final int tvTitle = 0x7F090225;

    public static final int tvTitleRight = 0x7F090226;

    public static final int tvVoiceSpeed = 0x7F090227;

    public static final int tx_subtitle = 0x7F090228;

    public static final int tx_title = 0x7F090229;

    public static final int txtDrawer = 0x7F09022A;

    private id() {
    }
  }

  public static final class layout {
    public static final int activity_bookmark = 0x7F0C001C;

    public static final int activity_main = 0x7F0C001D;

    public static final int activity_search = 0x7F0C001E;

    public static final int activity_setting = 0x7F0C001F;

    public static final int activity_splash_screen = 0x7F0C0020;

    public static final int activity_stories = 0x7F0C0021;

    public static final int activity_sub_stories = 0x7F0C0022;

    public static final int activity_voice_speed = 0x7F0C0023;

    public static final int drawercell = 0x7F0C003A;

    public static final int navigation_layout = 0x7F0C0069;

    public static final int rv_home = 0x7F0C0070;

    public static final int rv_search = 0x7F0C0071;

    public static final int rv_stories = 0x7F0C0072;

    private layout() {
    }
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7F0E0000;

    public static final int ic_launcher_foreground = 0x7F0E0001;

    public static final int ic_launcher_round = 0x7F0E0002;

    private mipmap() {
    }
  }

  public static final class raw {
    public static final int test = 0x7F100000;

    private raw() {
    }
  }

  public static final class string {
    public static final int app_id = 0x7F11001C;

    public static final int app_name = 0x7F11001D;

    public static final int banner_id = 0x7F11001F;

    public static final int drawer_close = 0x7F110028;

    public static final int drawer_open = 0x7F110029;

    public static final int interstitial_id = 0x7F110030;

    public static final int more_apps = 0x7F110062;

    public static final int play_button = 0x7F110093;

    public static final int sharing_text = 0x7F11009C;

    public static final int splash_subtitle = 0x7F11009D;

    public static final int splash_title = 0x7F11009E;

    public static final int text_size_max = 0x7F1100A0;

    public static final int text_size_min = 0x7F1100A1;

    private string() {
    }
  }

  public static final class style {
    public static final int DrawerIconStyle = 0x7F120115;

    public static final int Theme_StoryOffline = 0x7F120240;

    private style() {
    }
  }
}
