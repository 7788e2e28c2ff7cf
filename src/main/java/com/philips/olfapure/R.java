package com.philips.olfapure;

public final class R {
  private R() {}

  public static final class color {
    public static final int black = 0x7f050021;

    public static final int colorAccent = 0x7f05002f;

    public static final int colorAccentLight = 0x7f050030;

    public static final int colorPrimary = 0x7f050031;

    public static final int colorWhite = 0x7f050032;

    public static final int divider = 0x7f05005d;

    public static final int extra_light_blue = 0x7f050060;

    public static final int green = 0x7f050063;

    public static final int ic_launcher_background = 0x7f050066;

    public static final int light_blue = 0x7f050067;

    public static final int light_gray = 0x7f050068;

    public static final int light_shadow = 0x7f050069;

    public static final int menu_item = 0x7f050210;

    public static final int more_info = 0x7f050211;

    public static final int philips_blue = 0x7f050248;

    public static final int primary_blue = 0x7f050249;

    public static final int red = 0x7f050253;

    public static final int secondary_blue = 0x7f050256;

    public static final int text_color = 0x7f050264;

    public static final int txt_bottom_nav_menu = 0x7f050267;

    public static final int white = 0x7f050268;

    private color() {}
  }

  public static final class dimen {
    public static final int activity_horizontal_margin = 0x7f060052;

    public static final int activity_vertical_margin = 0x7f060053;

    public static final int bottom_navigation_icon_size = 0x7f060055;

    public static final int day_list_size = 0x7f060061;

    public static final int day_list_size_detail = 0x7f060062;

    public static final int design_bottom_navigation_height = 0x7f06006a;

    public static final int dp10 = 0x7f060097;

    public static final int dp12 = 0x7f060098;

    public static final int dp16 = 0x7f060099;

    public static final int dp2 = 0x7f06009a;

    public static final int dp20 = 0x7f06009b;

    public static final int dp24 = 0x7f06009c;

    public static final int dp28 = 0x7f06009d;

    public static final int dp32 = 0x7f06009e;

    public static final int dp36 = 0x7f06009f;

    public static final int dp4 = 0x7f0600a0;

    public static final int dp40 = 0x7f0600a1;

    public static final int dp44 = 0x7f0600a2;

    public static final int dp48 = 0x7f0600a3;

    public static final int dp52 = 0x7f0600a4;

    public static final int dp56 = 0x7f0600a5;

    public static final int dp6 = 0x7f0600a6;

    public static final int dp64 = 0x7f0600a7;

    public static final int dp8 = 0x7f0600a8;

    public static final int fab_margin = 0x7f0600a9;

    public static final int fan_height = 0x7f0600aa;

    public static final int fan_width = 0x7f0600ab;

    public static final int mb_corner_radius_2 = 0x7f060180;

    public static final int mb_corner_radius_4 = 0x7f060181;

    public static final int mb_height_4 = 0x7f060182;

    public static final int mb_height_56 = 0x7f060183;

    public static final int mb_height_8 = 0x7f060184;

    public static final int mb_width_100 = 0x7f060185;

    public static final int mb_width_120 = 0x7f060186;

    public static final int mb_width_200 = 0x7f060187;

    public static final int radius_32 = 0x7f060259;

    public static final int sp12 = 0x7f06025b;

    public static final int sp14 = 0x7f06025c;

    public static final int sp16 = 0x7f06025d;

    public static final int sp18 = 0x7f06025e;

    public static final int sp22 = 0x7f06025f;

    public static final int sp24 = 0x7f060260;

    public static final int sp28 = 0x7f060261;

    public static final int sp32 = 0x7f060262;

    public static final int sp36 = 0x7f060263;

    public static final int spacing_big = 0x7f060264;

    public static final int spacing_huge = 0x7f060265;

    public static final int spacing_medium = 0x7f060266;

    public static final int spacing_small = 0x7f060267;

    public static final int spacing_tiny = 0x7f060268;

    public static final int text_size_big = 0x7f06027a;

    public static final int text_size_medium = 0x7f06027b;

    public static final int text_size_small = 0x7f06027c;

    public static final int text_size_sub_nav = 0x7f06027d;

    public static final int text_size_title = 0x7f06027e;

    private dimen() {}
  }

  public static final class drawable {
    public static final int antimicrobial_pure = 0x7f070055;

    public static final int bg_action = 0x7f070058;

    public static final int bg_button = 0x7f070059;

    public static final int bg_edittext = 0x7f07005a;

    public static final int bg_moreinfo = 0x7f07005b;

    public static final int bg_persontype = 0x7f07005c;

    public static final int bg_time = 0x7f07005d;

    public static final int bg_weekday = 0x7f07005e;

    public static final int bg_weekday_selected = 0x7f07005f;

    public static final int cherry_jubilee = 0x7f070068;

    public static final int connection_lost = 0x7f070069;

    public static final int crypt_lock_round_f = 0x7f07006a;

    public static final int divider = 0x7f070070;

    public static final int fan_off = 0x7f070071;

    public static final int fan_on = 0x7f070072;

    public static final int frag_black_cherry = 0x7f070073;

    public static final int fresh_fruit_market = 0x7f070074;

    public static final int ghost = 0x7f070075;

    public static final int ic_add = 0x7f070077;

    public static final int ic_back = 0x7f070078;

    public static final int ic_down = 0x7f07007a;

    public static final int ic_fan_blue = 0x7f07007b;

    public static final int ic_fan_blue_small = 0x7f07007c;

    public static final int ic_fan_grey = 0x7f07007d;

    public static final int ic_fan_grey_small = 0x7f07007e;

    public static final int ic_fan_table_selector = 0x7f07007f;

    public static final int ic_like = 0x7f070081;

    public static final int ic_love = 0x7f070082;

    public static final int ic_more = 0x7f070086;

    public static final int ic_my_diffuser = 0x7f07008b;

    public static final int ic_power_selector = 0x7f07008c;

    public static final int ic_right_arrow = 0x7f07008d;

    public static final int ic_right_blue = 0x7f07008e;

    public static final int ic_scent_library = 0x7f07008f;

    public static final int ic_schedule = 0x7f070090;

    public static final int ic_settings = 0x7f070091;

    public static final int ic_settings_white = 0x7f070092;

    public static final int ic_swipe_left = 0x7f070094;

    public static final int ic_swipe_right = 0x7f070095;

    public static final int jasmine_garden_path = 0x7f070096;

    public static final int lavendar_pleasure = 0x7f070097;

    public static final int logo_philips = 0x7f070098;

    public static final int malodor = 0x7f0700a1;

    public static final int motion_relief = 0x7f0700ac;

    public static final int olfapure = 0x7f0700c4;

    public static final int olfapure_clean = 0x7f0700c5;

    public static final int power_off = 0x7f0700c6;

    public static final int power_on = 0x7f0700c7;

    public static final int resource_return = 0x7f0700c8;

    public static final int shadow = 0x7f0700c9;

    public static final int slot_1 = 0x7f0700ca;

    public static final int slot_2 = 0x7f0700cb;

    public static final int slot_3 = 0x7f0700cc;

    public static final int slot_4 = 0x7f0700cd;

    public static final int soothing_blossoms = 0x7f0700ce;

    public static final int spa_day_revival = 0x7f0700cf;

    public static final int warm_jacuzzi = 0x7f0700d4;

    private drawable() {}
  }

  public static final class font {
    public static final int poppins = 0x7f080000;

    public static final int poppins_extralight = 0x7f080001;

    public static final int poppins_light = 0x7f080002;

    public static final int poppins_medium = 0x7f080003;

    public static final int poppins_regular = 0x7f080004;

    private font() {}
  }

  public static final class id {
    public static final int LinearFirmware = 0x7f090005;

    public static final int LinearSerial = 0x7f090006;

    public static final int LinearUpdate = 0x7f090007;

    public static final int Slot1Name = 0x7f09000f;

    public static final int Slot1Perc = 0x7f090010;

    public static final int Slot2Name = 0x7f090011;

    public static final int Slot2Perc = 0x7f090012;

    public static final int Slot3Name = 0x7f090013;

    public static final int Slot3Perc = 0x7f090014;

    public static final int Slot4Name = 0x7f090015;

    public static final int Slot4Perc = 0x7f090016;

    public static final int ThirdLinear = 0x7f090019;

    public static final int ThirdParty = 0x7f09001a;

    public static final int action_dwt = 0x7f09004b;

    public static final int action_mr = 0x7f090052;

    public static final int action_mrs = 0x7f090053;

    public static final int btAvailable = 0x7f090074;

    public static final int btnAccept = 0x7f090075;

    public static final int btnLeft = 0x7f090076;

    public static final int btnLike = 0x7f090077;

    public static final int btnLove = 0x7f090078;

    public static final int btnMore = 0x7f090079;

    public static final int btnMoreInfo = 0x7f09007a;

    public static final int btnRight = 0x7f09007b;

    public static final int btnSave = 0x7f09007c;

    public static final int btnSubmit = 0x7f09007d;

    public static final int btnUpdFirmware = 0x7f09007e;

    public static final int conecting = 0x7f09009d;

    public static final int connect_logo = 0x7f09009f;

    public static final int connect_txt = 0x7f0900a0;

    public static final int connection_lost = 0x7f0900a1;

    public static final int connection_mandatory = 0x7f0900a2;

    public static final int constraint_fan = 0x7f0900a4;

    public static final int constraint_frag = 0x7f0900a5;

    public static final int constraint_slot1 = 0x7f0900a6;

    public static final int constraint_slot2 = 0x7f0900a7;

    public static final int constraint_slot3 = 0x7f0900a8;

    public static final int constraint_slot4 = 0x7f0900a9;

    public static final int container = 0x7f0900aa;

    public static final int device = 0x7f0900c3;

    public static final int deviceFirmware = 0x7f0900c4;

    public static final int deviceName = 0x7f0900c5;

    public static final int deviceSerial = 0x7f0900c6;

    public static final int deviceState = 0x7f0900c7;

    public static final int device_lane = 0x7f0900c8;

    public static final int diffusing = 0x7f0900ca;

    public static final int etBdate = 0x7f0900ea;

    public static final int fan1 = 0x7f0900ef;

    public static final int fan2 = 0x7f0900f0;

    public static final int fan3 = 0x7f0900f1;

    public static final int fans = 0x7f0900f2;

    public static final int fragment = 0x7f090100;

    public static final int imgDiffuser = 0x7f090119;

    public static final int imgFan1 = 0x7f09011a;

    public static final int imgFan2 = 0x7f09011b;

    public static final int imgFan3 = 0x7f09011c;

    public static final int imgLogo = 0x7f09011d;

    public static final int imgRef = 0x7f09011e;

    public static final int imgScent = 0x7f09011f;

    public static final int layoutAbout = 0x7f09012b;

    public static final int layoutAccount = 0x7f09012c;

    public static final int layoutAction = 0x7f09012d;

    public static final int layoutBtn = 0x7f09012e;

    public static final int layoutFanIntensity = 0x7f09012f;

    public static final int layoutMain = 0x7f090130;

    public static final int layoutMoreInfo = 0x7f090131;

    public static final int layoutScent = 0x7f090132;

    public static final int layoutScentInfo = 0x7f090133;

    public static final int layoutScentInfo2 = 0x7f090134;

    public static final int layoutSupport = 0x7f090135;

    public static final int layoutTime = 0x7f090136;

    public static final int layout_connected = 0x7f090137;

    public static final int layout_idle = 0x7f090138;

    public static final int mobile_navigation = 0x7f09015e;

    public static final int myDeviceFragranceNameTextView = 0x7f09017e;

    public static final int myDeviceTitleTextView = 0x7f09017f;

    public static final int my_toolbar = 0x7f090180;

    public static final int navView = 0x7f090181;

    public static final int nav_host_fragment_activity_main = 0x7f090183;

    public static final int navigation_my_diffuser = 0x7f09018c;

    public static final int navigation_scent_library = 0x7f09018d;

    public static final int navigation_schedule = 0x7f09018e;

    public static final int navigation_settings = 0x7f09018f;

    public static final int notDiffusing = 0x7f090198;

    public static final int powerBtn = 0x7f0901b2;

    public static final int power_button = 0x7f0901b3;

    public static final int progressBar = 0x7f0901b4;

    public static final int progress_status = 0x7f0901b7;

    public static final int recyclerView = 0x7f0901bb;

    public static final int recyclerViewScent = 0x7f0901bc;

    public static final int recyclerViewSchedule = 0x7f0901bd;

    public static final int return_btn = 0x7f0901be;

    public static final int sched_no_connection = 0x7f0901cb;

    public static final int slot1 = 0x7f0901eb;

    public static final int slot1Img = 0x7f0901ec;

    public static final int slot1Level = 0x7f0901ed;

    public static final int slot1Text = 0x7f0901ee;

    public static final int slot1Txt = 0x7f0901ef;

    public static final int slot2 = 0x7f0901f0;

    public static final int slot2Img = 0x7f0901f1;

    public static final int slot2Level = 0x7f0901f2;

    public static final int slot2Text = 0x7f0901f3;

    public static final int slot2Txt = 0x7f0901f4;

    public static final int slot3 = 0x7f0901f5;

    public static final int slot3Img = 0x7f0901f6;

    public static final int slot3Level = 0x7f0901f7;

    public static final int slot3Text = 0x7f0901f8;

    public static final int slot3Txt = 0x7f0901f9;

    public static final int slot4 = 0x7f0901fa;

    public static final int slot4Img = 0x7f0901fb;

    public static final int slot4Level = 0x7f0901fc;

    public static final int slot4Text = 0x7f0901fd;

    public static final int slot4Txt = 0x7f0901fe;

    public static final int startTime = 0x7f090212;

    public static final int stopTime = 0x7f090219;

    public static final int textIntens = 0x7f090233;

    public static final int toolbar = 0x7f090247;

    public static final int toolbarLayout = 0x7f090248;

    public static final int txtAbout = 0x7f090254;

    public static final int txtCartridgeLevel = 0x7f090255;

    public static final int txtCopyright = 0x7f090256;

    public static final int txtDiffuserName = 0x7f090257;

    public static final int txtEndTime = 0x7f090258;

    public static final int txtIntensity = 0x7f090259;

    public static final int txtLicenses = 0x7f09025a;

    public static final int txtLogo = 0x7f09025b;

    public static final int txtMyAccount = 0x7f09025c;

    public static final int txtPersonType = 0x7f09025d;

    public static final int txtPrivacy = 0x7f09025e;

    public static final int txtReorder = 0x7f09025f;

    public static final int txtScentDesc = 0x7f090260;

    public static final int txtScentName = 0x7f090261;

    public static final int txtStartTime = 0x7f090262;

    public static final int txtSupport = 0x7f090263;

    public static final int txtTerms = 0x7f090264;

    public static final int txtVersion = 0x7f090265;

    public static final int txtWeek = 0x7f090266;

    public static final int txt_name = 0x7f090267;

    public static final int update = 0x7f09026c;

    public static final int webView = 0x7f090277;

    private id() {}
  }

  public static final class integer {
    public static final int actionBarText = 0x7f0a0002;

    public static final int mb_animation = 0x7f0a0028;

    private integer() {}
  }

  public static final class layout {
    public static final int activity_about = 0x7f0c001c;

    public static final int activity_licences = 0x7f0c001d;

    public static final int activity_main = 0x7f0c001e;

    public static final int activity_operation = 0x7f0c001f;

    public static final int activity_privacy_policy = 0x7f0c0020;

    public static final int activity_register = 0x7f0c0021;

    public static final int activity_splash = 0x7f0c0022;

    public static final int activity_support = 0x7f0c0023;

    public static final int adapter_device = 0x7f0c0024;

    public static final int fragment_add_schedule = 0x7f0c0035;

    public static final int fragment_connect_my_diffuser = 0x7f0c0036;

    public static final int fragment_my_diffuser = 0x7f0c0037;

    public static final int fragment_my_diffuser_settings = 0x7f0c0038;

    public static final int fragment_scent_library = 0x7f0c0039;

    public static final int fragment_schedule = 0x7f0c003a;

    public static final int fragment_service_list = 0x7f0c003b;

    public static final int fragment_settings = 0x7f0c003c;

    public static final int row_connect_diffuser = 0x7f0c007c;

    public static final int row_my_diffuser = 0x7f0c007d;

    public static final int row_scent = 0x7f0c007e;

    public static final int row_schedule = 0x7f0c007f;

    public static final int row_week = 0x7f0c0080;

    public static final int tool_bar = 0x7f0c0095;

    private layout() {}
  }

  public static final class menu {
    public static final int bottom_nav_menu = 0x7f0d0000;

    public static final int person_type = 0x7f0d0001;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0f0000;

    public static final int ic_launcher_foreground = 0x7f0f0001;

    public static final int ic_launcher_round = 0x7f0f0002;

    private mipmap() {}
  }

  public static final class navigation {
    public static final int mobile_navigation = 0x7f100000;

    private navigation() {}
  }

  public static final class string {
    public static final int about_title = 0x7f12001b;

    public static final int accept = 0x7f12001c;

    public static final int age = 0x7f12001d;

    public static final int age_limit = 0x7f12001e;

    public static final int allow = 0x7f12001f;

    public static final int allow_diagnostics_analytics_text = 0x7f120020;

    public static final int allow_diagnostics_analytics_title = 0x7f120021;

    public static final int anti_v_description = 0x7f120023;

    public static final int anti_v_name = 0x7f120024;

    public static final int anti_v_url = 0x7f120025;

    public static final int app_name = 0x7f120026;

    public static final int black_cherry_description = 0x7f120028;

    public static final int black_cherry_name = 0x7f120029;

    public static final int black_cherry_url = 0x7f12002a;

    public static final int bt_unnavailable = 0x7f12002d;

    public static final int cancel = 0x7f12002e;

    public static final int check_firmware = 0x7f120032;

    public static final int checking_firmware = 0x7f120033;

    public static final int checking_firmware_failed = 0x7f120034;

    public static final int citrus_garden_description = 0x7f120036;

    public static final int citrus_garden_name = 0x7f120037;

    public static final int citrus_garden_url = 0x7f120038;

    public static final int confirm_button = 0x7f12003a;

    public static final int confirm_install_firmware = 0x7f12003b;

    public static final int confirming_firmware = 0x7f12003c;

    public static final int connected = 0x7f12003d;

    public static final int connecting = 0x7f12003e;

    public static final int copyright = 0x7f12003f;

    public static final int data_connection_pb_text = 0x7f120040;

    public static final int data_connection_pb_title = 0x7f120041;

    public static final int diffuser_name = 0x7f12005d;

    public static final int diffuser_name_enter = 0x7f12005e;

    public static final int diffuser_name_max_chars = 0x7f12005f;

    public static final int diffuser_reset = 0x7f120060;

    public static final int edit_sequence_title = 0x7f120061;

    public static final int empty = 0x7f120062;

    public static final int empty_name = 0x7f120063;

    public static final int firmware_new_version_available = 0x7f120068;

    public static final int firmware_up_to_date = 0x7f120069;

    public static final int firmware_version = 0x7f12006a;

    public static final int frag_locked = 0x7f12006b;

    public static final int friday = 0x7f12006c;

    public static final int install_firmware = 0x7f12006f;

    public static final int intensity = 0x7f120070;

    public static final int jasmin_description = 0x7f120072;

    public static final int jasmin_name = 0x7f120073;

    public static final int jasmin_url = 0x7f120074;

    public static final int lavender_description = 0x7f120076;

    public static final int lavender_name = 0x7f120077;

    public static final int lavender_url = 0x7f120078;

    public static final int licenses = 0x7f120079;

    public static final int malodor_removal_description = 0x7f120089;

    public static final int malodor_removal_name = 0x7f12008a;

    public static final int malodor_removal_url = 0x7f12008b;

    public static final int maximum_sequences_reached = 0x7f1200a0;

    public static final int message_BT = 0x7f1200a1;

    public static final int message_connect = 0x7f1200a2;

    public static final int message_loading = 0x7f1200a3;

    public static final int monday = 0x7f1200a4;

    public static final int more_info = 0x7f1200a5;

    public static final int motion_sickness_description = 0x7f1200a6;

    public static final int motion_sickness_name = 0x7f1200a7;

    public static final int motion_sickness_url = 0x7f1200a8;

    public static final int my_diffuser = 0x7f1200cd;

    public static final int my_diffuser_title = 0x7f1200ce;

    public static final int my_personal_information_title = 0x7f1200cf;

    public static final int na = 0x7f1200d0;

    public static final int nothing = 0x7f1200d3;

    public static final int ocean_bliss_description = 0x7f1200d4;

    public static final int ocean_bliss_name = 0x7f1200d5;

    public static final int ocean_bliss_url = 0x7f1200d6;

    public static final int ok = 0x7f1200d7;

    public static final int orchard_description = 0x7f1200d8;

    public static final int orchard_name = 0x7f1200d9;

    public static final int orchard_url = 0x7f1200da;

    public static final int permission_denied_text = 0x7f1200e0;

    public static final int permission_denied_title = 0x7f1200e1;

    public static final int permission_text = 0x7f1200e2;

    public static final int permission_title = 0x7f1200e3;

    public static final int philips_olfapure = 0x7f1200e4;

    public static final int privacy_policy_text = 0x7f1200e5;

    public static final int privacy_policy_title = 0x7f1200e6;

    public static final int quit = 0x7f1200e7;

    public static final int recommend_firmware_upgrade = 0x7f1200e8;

    public static final int saturday = 0x7f1200e9;

    public static final int save = 0x7f1200ea;

    public static final int scent_library_title = 0x7f1200eb;

    public static final int schedule_title = 0x7f1200ec;

    public static final int serial_number = 0x7f1200ee;

    public static final int settings_title = 0x7f1200ef;

    public static final int solarium_description = 0x7f1200f0;

    public static final int solarium_name = 0x7f1200f1;

    public static final int solarium_url = 0x7f1200f2;

    public static final int start_time = 0x7f1200f3;

    public static final int start_time_lower = 0x7f1200f4;

    public static final int stop_time = 0x7f1200f6;

    public static final int stop_time_greater = 0x7f1200f7;

    public static final int sunday = 0x7f1200f8;

    public static final int support_text = 0x7f1200f9;

    public static final int support_title = 0x7f1200fa;

    public static final int terms_and_conditions_text = 0x7f1200fb;

    public static final int terms_and_conditions_title = 0x7f1200fc;

    public static final int testing_firmware = 0x7f1200fd;

    public static final int thursday = 0x7f1200fe;

    public static final int title = 0x7f1200ff;

    public static final int title_dwt = 0x7f120100;

    public static final int title_mr = 0x7f120101;

    public static final int title_mrs = 0x7f120102;

    public static final int title_ms = 0x7f120103;

    public static final int tuesday = 0x7f120104;

    public static final int update_canceled = 0x7f120105;

    public static final int update_complete = 0x7f120106;

    public static final int update_failed = 0x7f120107;

    public static final int upgrade_error = 0x7f120108;

    public static final int uploading_firmware = 0x7f120109;

    public static final int validating_firmware = 0x7f12010a;

    public static final int version = 0x7f12010b;

    public static final int wednesday = 0x7f12010c;

    private string() {}
  }

  public static final class style {
    public static final int BottomNavigationViewTextStyle = 0x7f13010d;

    public static final int Text_Bold = 0x7f130181;

    public static final int Text_BoldBase = 0x7f130182;

    public static final int Text_Title = 0x7f130183;

    public static final int Text_TitleBase = 0x7f130184;

    public static final int Theme_OlfaPure = 0x7f130267;

    public static final int Theme_OlfaPure_DarkStatusBar = 0x7f130268;

    public static final int Theme_OlfaPure_NoActionBar = 0x7f130269;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f140000;

    public static final int data_extraction_rules = 0x7f140001;

    public static final int remote_config_defaults = 0x7f140002;

    public static final int settings_dfu = 0x7f140003;

    private xml() {}
  }
}
