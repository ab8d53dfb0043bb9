package com.galtania.habaru;

public final class R {

    public static final class array {
        public static final int mdcolor_random = 2130903040;

        private array() {
        }
    }

    public static final class color {
        public static final int accent = 2131099673;
        public static final int accent_dark = 2131099674;
        public static final int adapter_background = 2131099677;
        public static final int adapter_primary = 2131099678;
        public static final int adapter_sub_primary = 2131099679;
        public static final int amber_100 = 2131099680;
        public static final int amber_200 = 2131099681;
        public static final int amber_300 = 2131099682;
        public static final int amber_400 = 2131099683;
        public static final int amber_50 = 2131099684;
        public static final int amber_500 = 2131099685;
        public static final int amber_600 = 2131099686;
        public static final int amber_700 = 2131099687;
        public static final int amber_800 = 2131099688;
        public static final int amber_900 = 2131099689;
        public static final int amber_A100 = 2131099690;
        public static final int amber_A200 = 2131099691;
        public static final int amber_A400 = 2131099692;
        public static final int amber_A700 = 2131099693;
        public static final int arrow_side = 2131099696;
        public static final int blue_100 = 2131099701;
        public static final int blue_200 = 2131099702;
        public static final int blue_300 = 2131099703;
        public static final int blue_400 = 2131099704;
        public static final int blue_50 = 2131099705;
        public static final int blue_500 = 2131099706;
        public static final int blue_600 = 2131099707;
        public static final int blue_700 = 2131099708;
        public static final int blue_800 = 2131099709;
        public static final int blue_900 = 2131099710;
        public static final int blue_A100 = 2131099711;
        public static final int blue_A200 = 2131099712;
        public static final int blue_A400 = 2131099713;
        public static final int blue_A700 = 2131099714;
        public static final int blue_grey_100 = 2131099715;
        public static final int blue_grey_200 = 2131099716;
        public static final int blue_grey_300 = 2131099717;
        public static final int blue_grey_400 = 2131099718;
        public static final int blue_grey_50 = 2131099719;
        public static final int blue_grey_500 = 2131099720;
        public static final int blue_grey_600 = 2131099721;
        public static final int blue_grey_700 = 2131099722;
        public static final int blue_grey_800 = 2131099723;
        public static final int blue_grey_900 = 2131099724;
        public static final int bottom_bar = 2131099725;
        public static final int brown_100 = 2131099732;
        public static final int brown_200 = 2131099733;
        public static final int brown_300 = 2131099734;
        public static final int brown_400 = 2131099735;
        public static final int brown_50 = 2131099736;
        public static final int brown_500 = 2131099737;
        public static final int brown_600 = 2131099738;
        public static final int brown_700 = 2131099739;
        public static final int brown_800 = 2131099740;
        public static final int brown_900 = 2131099741;
        public static final int button_second = 2131099748;
        public static final int button_text_color = 2131099749;
        public static final int button_text_color_dark = 2131099750;
        public static final int cardDark = 2131099751;
        public static final int cardLight = 2131099752;
        public static final int cardLightReceipt = 2131099753;
        public static final int card_background = 2131099754;
        public static final int card_background_dark = 2131099755;
        public static final int card_line = 2131099756;
        public static final int card_line_dark = 2131099757;
        public static final int card_text = 2131099758;
        public static final int card_text_dark = 2131099759;
        public static final int colorAccent = 2131099765;
        public static final int colorAccentDark = 2131099766;
        public static final int colorAccentLight = 2131099767;
        public static final int colorPrimary = 2131099768;
        public static final int colorPrimaryDark = 2131099769;
        public static final int colorPrimaryLight = 2131099770;
        public static final int cyan_100 = 2131099771;
        public static final int cyan_200 = 2131099772;
        public static final int cyan_300 = 2131099773;
        public static final int cyan_400 = 2131099774;
        public static final int cyan_50 = 2131099775;
        public static final int cyan_500 = 2131099776;
        public static final int cyan_600 = 2131099777;
        public static final int cyan_700 = 2131099778;
        public static final int cyan_800 = 2131099779;
        public static final int cyan_900 = 2131099780;
        public static final int cyan_A100 = 2131099781;
        public static final int cyan_A200 = 2131099782;
        public static final int cyan_A400 = 2131099783;
        public static final int cyan_A700 = 2131099784;
        public static final int deep_orange_100 = 2131099785;
        public static final int deep_orange_200 = 2131099786;
        public static final int deep_orange_300 = 2131099787;
        public static final int deep_orange_400 = 2131099788;
        public static final int deep_orange_50 = 2131099789;
        public static final int deep_orange_500 = 2131099790;
        public static final int deep_orange_600 = 2131099791;
        public static final int deep_orange_700 = 2131099792;
        public static final int deep_orange_800 = 2131099793;
        public static final int deep_orange_900 = 2131099794;
        public static final int deep_orange_A100 = 2131099795;
        public static final int deep_orange_A200 = 2131099796;
        public static final int deep_orange_A400 = 2131099797;
        public static final int deep_orange_A700 = 2131099798;
        public static final int deep_purple_100 = 2131099799;
        public static final int deep_purple_200 = 2131099800;
        public static final int deep_purple_300 = 2131099801;
        public static final int deep_purple_400 = 2131099802;
        public static final int deep_purple_50 = 2131099803;
        public static final int deep_purple_500 = 2131099804;
        public static final int deep_purple_600 = 2131099805;
        public static final int deep_purple_700 = 2131099806;
        public static final int deep_purple_800 = 2131099807;
        public static final int deep_purple_900 = 2131099808;
        public static final int deep_purple_A100 = 2131099809;
        public static final int deep_purple_A200 = 2131099810;
        public static final int deep_purple_A400 = 2131099811;
        public static final int deep_purple_A700 = 2131099812;
        public static final int dialog_background = 2131099851;
        public static final int dialog_cardview = 2131099852;
        public static final int dialog_line = 2131099853;
        public static final int edit_text_color = 2131099858;
        public static final int edit_text_color_dark = 2131099859;
        public static final int edit_text_hint_color = 2131099860;
        public static final int edit_text_hint_color_dark = 2131099861;
        public static final int green_100 = 2131099866;
        public static final int green_200 = 2131099867;
        public static final int green_300 = 2131099868;
        public static final int green_400 = 2131099869;
        public static final int green_50 = 2131099870;
        public static final int green_500 = 2131099871;
        public static final int green_600 = 2131099872;
        public static final int green_700 = 2131099873;
        public static final int green_800 = 2131099874;
        public static final int green_900 = 2131099875;
        public static final int green_A100 = 2131099876;
        public static final int green_A200 = 2131099877;
        public static final int green_A400 = 2131099878;
        public static final int green_A700 = 2131099879;
        public static final int grey_10 = 2131099880;
        public static final int grey_100 = 2131099881;
        public static final int grey_1000 = 2131099882;
        public static final int grey_20 = 2131099883;
        public static final int grey_200 = 2131099884;
        public static final int grey_3 = 2131099885;
        public static final int grey_300 = 2131099886;
        public static final int grey_40 = 2131099887;
        public static final int grey_400 = 2131099888;
        public static final int grey_5 = 2131099889;
        public static final int grey_50 = 2131099890;
        public static final int grey_500 = 2131099891;
        public static final int grey_60 = 2131099892;
        public static final int grey_600 = 2131099893;
        public static final int grey_700 = 2131099894;
        public static final int grey_80 = 2131099895;
        public static final int grey_800 = 2131099896;
        public static final int grey_90 = 2131099897;
        public static final int grey_900 = 2131099898;
        public static final int header_text = 2131099899;
        public static final int ic_launcher_background = 2131099902;
        public static final int icon_color = 2131099903;
        public static final int image_cool = 2131099904;
        public static final int image_error = 2131099905;
        public static final int indicator_toolbar = 2131099906;
        public static final int indigo_100 = 2131099907;
        public static final int indigo_200 = 2131099908;
        public static final int indigo_300 = 2131099909;
        public static final int indigo_400 = 2131099910;
        public static final int indigo_50 = 2131099911;
        public static final int indigo_500 = 2131099912;
        public static final int indigo_600 = 2131099913;
        public static final int indigo_700 = 2131099914;
        public static final int indigo_800 = 2131099915;
        public static final int indigo_900 = 2131099916;
        public static final int indigo_A100 = 2131099917;
        public static final int indigo_A200 = 2131099918;
        public static final int indigo_A400 = 2131099919;
        public static final int indigo_A700 = 2131099920;
        public static final int input_hint = 2131099921;
        public static final int input_text = 2131099922;
        public static final int layout_background = 2131099923;
        public static final int layout_background_dark = 2131099924;
        public static final int layout_selected = 2131099925;
        public static final int layout_toolbar = 2131099926;
        public static final int light_blue_100 = 2131099927;
        public static final int light_blue_200 = 2131099928;
        public static final int light_blue_300 = 2131099929;
        public static final int light_blue_400 = 2131099930;
        public static final int light_blue_50 = 2131099931;
        public static final int light_blue_500 = 2131099932;
        public static final int light_blue_600 = 2131099933;
        public static final int light_blue_700 = 2131099934;
        public static final int light_blue_800 = 2131099935;
        public static final int light_blue_900 = 2131099936;
        public static final int light_blue_A100 = 2131099937;
        public static final int light_blue_A200 = 2131099938;
        public static final int light_blue_A400 = 2131099939;
        public static final int light_blue_A700 = 2131099940;
        public static final int light_green_100 = 2131099941;
        public static final int light_green_200 = 2131099942;
        public static final int light_green_300 = 2131099943;
        public static final int light_green_400 = 2131099944;
        public static final int light_green_50 = 2131099945;
        public static final int light_green_500 = 2131099946;
        public static final int light_green_600 = 2131099947;
        public static final int light_green_700 = 2131099948;
        public static final int light_green_800 = 2131099949;
        public static final int light_green_900 = 2131099950;
        public static final int light_green_A100 = 2131099951;
        public static final int light_green_A200 = 2131099952;
        public static final int light_green_A400 = 2131099953;
        public static final int light_green_A700 = 2131099954;
        public static final int lime_100 = 2131099955;
        public static final int lime_200 = 2131099956;
        public static final int lime_300 = 2131099957;
        public static final int lime_400 = 2131099958;
        public static final int lime_50 = 2131099959;
        public static final int lime_500 = 2131099960;
        public static final int lime_600 = 2131099961;
        public static final int lime_700 = 2131099962;
        public static final int lime_800 = 2131099963;
        public static final int lime_900 = 2131099964;
        public static final int lime_A100 = 2131099965;
        public static final int lime_A200 = 2131099966;
        public static final int lime_A400 = 2131099967;
        public static final int lime_A700 = 2131099968;
        public static final int line = 2131099969;
        public static final int line_color = 2131099970;
        public static final int line_divider = 2131099971;
        public static final int loading_color = 2131099972;
        public static final int login_background = 2131099973;
        public static final int login_pin = 2131099974;
        public static final int login_text = 2131099975;
        public static final int logo_color = 2131099976;
        public static final int nav_background = 2131100450;
        public static final int nav_icon = 2131100451;
        public static final int nav_text = 2131100452;
        public static final int navigation_bar = 2131100453;
        public static final int orange_100 = 2131100457;
        public static final int orange_200 = 2131100458;
        public static final int orange_300 = 2131100459;
        public static final int orange_400 = 2131100460;
        public static final int orange_50 = 2131100461;
        public static final int orange_500 = 2131100462;
        public static final int orange_600 = 2131100463;
        public static final int orange_700 = 2131100464;
        public static final int orange_800 = 2131100465;
        public static final int orange_900 = 2131100466;
        public static final int orange_A100 = 2131100467;
        public static final int orange_A200 = 2131100468;
        public static final int orange_A400 = 2131100469;
        public static final int orange_A700 = 2131100470;
        public static final int overlay_dark_10 = 2131100471;
        public static final int overlay_dark_20 = 2131100472;
        public static final int overlay_dark_30 = 2131100473;
        public static final int overlay_dark_40 = 2131100474;
        public static final int overlay_dark_50 = 2131100475;
        public static final int overlay_dark_60 = 2131100476;
        public static final int overlay_dark_70 = 2131100477;
        public static final int overlay_dark_80 = 2131100478;
        public static final int overlay_dark_90 = 2131100479;
        public static final int overlay_light_10 = 2131100480;
        public static final int overlay_light_20 = 2131100481;
        public static final int overlay_light_30 = 2131100482;
        public static final int overlay_light_40 = 2131100483;
        public static final int overlay_light_50 = 2131100484;
        public static final int overlay_light_60 = 2131100485;
        public static final int overlay_light_70 = 2131100486;
        public static final int overlay_light_80 = 2131100487;
        public static final int overlay_light_90 = 2131100488;
        public static final int pink_100 = 2131100489;
        public static final int pink_200 = 2131100490;
        public static final int pink_300 = 2131100491;
        public static final int pink_400 = 2131100492;
        public static final int pink_50 = 2131100493;
        public static final int pink_500 = 2131100494;
        public static final int pink_600 = 2131100495;
        public static final int pink_700 = 2131100496;
        public static final int pink_800 = 2131100497;
        public static final int pink_900 = 2131100498;
        public static final int pink_A100 = 2131100499;
        public static final int pink_A200 = 2131100500;
        public static final int pink_A400 = 2131100501;
        public static final int pink_A700 = 2131100502;
        public static final int primary = 2131100503;
        public static final int primary_dark = 2131100504;
        public static final int purple_100 = 2131100513;
        public static final int purple_200 = 2131100514;
        public static final int purple_300 = 2131100515;
        public static final int purple_400 = 2131100516;
        public static final int purple_50 = 2131100517;
        public static final int purple_500 = 2131100518;
        public static final int purple_600 = 2131100519;
        public static final int purple_700 = 2131100520;
        public static final int purple_800 = 2131100521;
        public static final int purple_900 = 2131100522;
        public static final int purple_A100 = 2131100523;
        public static final int purple_A200 = 2131100524;
        public static final int purple_A400 = 2131100525;
        public static final int purple_A700 = 2131100526;
        public static final int radio_color = 2131100527;
        public static final int read_more_icon = 2131100529;
        public static final int read_more_primary = 2131100530;
        public static final int red_100 = 2131100531;
        public static final int red_200 = 2131100532;
        public static final int red_300 = 2131100533;
        public static final int red_400 = 2131100534;
        public static final int red_50 = 2131100535;
        public static final int red_500 = 2131100536;
        public static final int red_600 = 2131100537;
        public static final int red_700 = 2131100538;
        public static final int red_800 = 2131100539;
        public static final int red_900 = 2131100540;
        public static final int red_A100 = 2131100541;
        public static final int red_A200 = 2131100542;
        public static final int red_A400 = 2131100543;
        public static final int red_A700 = 2131100544;
        public static final int secondary_text = 2131100547;
        public static final int seek_back = 2131100552;
        public static final int seek_progress = 2131100553;
        public static final int setting_checkbox = 2131100554;
        public static final int sub_text = 2131100555;
        public static final int switch_color = 2131100556;
        public static final int tab_text = 2131100563;
        public static final int task_once = 2131100564;
        public static final int task_repeat = 2131100565;
        public static final int teal_100 = 2131100566;
        public static final int teal_200 = 2131100567;
        public static final int teal_300 = 2131100568;
        public static final int teal_400 = 2131100569;
        public static final int teal_50 = 2131100570;
        public static final int teal_500 = 2131100571;
        public static final int teal_600 = 2131100572;
        public static final int teal_700 = 2131100573;
        public static final int teal_800 = 2131100574;
        public static final int teal_900 = 2131100575;
        public static final int teal_A100 = 2131100576;
        public static final int teal_A200 = 2131100577;
        public static final int teal_A400 = 2131100578;
        public static final int teal_A700 = 2131100579;
        public static final int text_colorful = 2131100583;
        public static final int text_copy = 2131100584;
        public static final int text_light = 2131100585;
        public static final int text_primary = 2131100586;
        public static final int text_secondary = 2131100587;
        public static final int text_sub_light = 2131100588;
        public static final int text_sub_primary = 2131100589;
        public static final int text_sub_secondary = 2131100590;
        public static final int text_sub_secondary_light = 2131100591;
        public static final int text_warning = 2131100592;
        public static final int yellow_100 = 2131100595;
        public static final int yellow_200 = 2131100596;
        public static final int yellow_300 = 2131100597;
        public static final int yellow_400 = 2131100598;
        public static final int yellow_50 = 2131100599;
        public static final int yellow_500 = 2131100600;
        public static final int yellow_600 = 2131100601;
        public static final int yellow_700 = 2131100602;
        public static final int yellow_800 = 2131100603;
        public static final int yellow_900 = 2131100604;
        public static final int yellow_A100 = 2131100605;
        public static final int yellow_A200 = 2131100606;
        public static final int yellow_A400 = 2131100607;
        public static final int yellow_A700 = 2131100608;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165263;
        public static final int activity_vertical_margin = 2131165264;
        public static final int appbar_padding_top = 2131165265;
        public static final int cardview = 2131165269;
        public static final int cardview_Elevation = 2131165270;
        public static final int cardview_Radius = 2131165271;
        public static final int cardview_font_tag_padding = 2131165275;
        public static final int cardview_font_title_padding = 2131165276;
        public static final int cardview_line = 2131165277;
        public static final int cardview_padding = 2131165278;
        public static final int cardview_padding_double = 2131165279;
        public static final int cardview_sub_line = 2131165280;
        public static final int cardview_text_padding = 2131165281;
        public static final int dialog_adjust = 2131165340;
        public static final int divider_height = 2131165343;
        public static final int fab_margin = 2131165344;
        public static final int nav_header_height = 2131165751;
        public static final int nav_header_vertical_spacing = 2131165752;
        public static final int news_buttons = 2131165753;
        public static final int news_list_heading_size = 2131165754;
        public static final int news_list_source_list_size = 2131165755;
        public static final int news_list_source_size = 2131165756;
        public static final int news_read_heading_size = 2131165757;
        public static final int progress_height = 2131165773;
        public static final int spacing_large = 2131165774;
        public static final int spacing_medium = 2131165775;
        public static final int spacing_middle = 2131165776;
        public static final int spacing_mlarge = 2131165777;
        public static final int spacing_mxlarge = 2131165778;
        public static final int spacing_small = 2131165779;
        public static final int spacing_smlarge = 2131165780;
        public static final int spacing_xlarge = 2131165781;
        public static final int spacing_xmedium = 2131165782;
        public static final int spacing_xmlarge = 2131165783;
        public static final int spacing_xsmall = 2131165784;
        public static final int spacing_xxlarge = 2131165785;
        public static final int spacing_xxxlarge = 2131165786;
        public static final int tab_height = 2131165791;
        public static final int tab_max_width = 2131165792;
        public static final int viewpager_margin_overlap = 2131165814;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int adafi_drk = 2131230813;
        public static final int adafi_lgt = 2131230814;
        public static final int ic_browser = 2131230830;
        public static final int ic_folder = 2131230832;
        public static final int ic_launcher_background = 2131230834;
        public static final int ic_launcher_foreground = 2131230835;
        public static final int ic_news = 2131230843;
        public static final int ic_read = 2131230844;
        public static final int ic_save = 2131230845;
        public static final int ic_setting = 2131230846;
        public static final int ic_share = 2131230847;
        public static final int news_gradient = 2131230877;
        public static final int recycler_scrollbar = 2131230890;
        public static final int seekbar = 2131230891;

        private drawable() {
        }
    }

    public static final class id {
        public static final int appbar = 2131296337;
        public static final int btn_read_more = 2131296361;
        public static final int btn_read_share = 2131296362;
        public static final int btn_setting_save = 2131296363;
        public static final int card = 2131296369;
        public static final int check_darkTheme = 2131296379;
        public static final int drawer_layout = 2131296438;
        public static final int font_size_date = 2131296471;
        public static final int font_size_heading = 2131296472;
        public static final int font_size_news = 2131296473;
        public static final int font_size_setting = 2131296474;
        public static final int font_size_source = 2131296475;
        public static final int linearLayout = 2131296519;
        public static final int linearLayout2 = 2131296520;
        public static final int linearLayout3 = 2131296521;
        public static final int ll_4 = 2131296524;
        public static final int main_content = 2131296525;
        public static final int main_title = 2131296526;
        public static final int news_image = 2131296595;
        public static final int news_setting_save = 2131296596;
        public static final int news_share = 2131296597;
        public static final int news_share_text = 2131296598;
        public static final int news_source = 2131296599;
        public static final int news_time = 2131296600;
        public static final int news_title = 2131296601;
        public static final int news_view = 2131296602;
        public static final int news_web = 2131296603;
        public static final int news_web_text = 2131296604;
        public static final int read_content = 2131296638;
        public static final int read_image = 2131296639;
        public static final int read_scroll = 2131296640;
        public static final int read_source = 2131296641;
        public static final int read_time = 2131296642;
        public static final int read_title = 2131296643;
        public static final int rv_news_list = 2131296652;
        public static final int rv_news_source = 2131296653;
        public static final int scrollView = 2131296662;
        public static final int source_image = 2131296691;
        public static final int source_name = 2131296692;
        public static final int swipe_news_list = 2131296717;
        public static final int swipe_news_source = 2131296718;
        public static final int tab_layout = 2131296720;
        public static final int text_size_date = 2131296748;
        public static final int text_size_heading = 2131296749;
        public static final int text_size_news = 2131296750;
        public static final int text_size_setting = 2131296751;
        public static final int text_size_source = 2131296752;
        public static final int viewpager = 2131296784;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131492892;
        public static final int adapter_news = 2131492893;
        public static final int adapter_source = 2131492894;
        public static final int fragment_list = 2131492913;
        public static final int fragment_read = 2131492914;
        public static final int fragment_setting = 2131492915;
        public static final int fragment_source = 2131492916;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558400;
        public static final int ic_launcher_foreground = 2131558401;
        public static final int ic_launcher_round = 2131558402;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131689499;

        private string() {
        }
    }

    public static final class style {
        public static final int Activity6ScrollbarStyle = 2131755008;
        public static final int AppTheme = 2131755017;
        public static final int AppTheme_AppBarOverlay = 2131755018;
        public static final int AppTheme_NoActionBar = 2131755019;
        public static final int AppTheme_PopupOverlay = 2131755020;
        public static final int Base_Widget_Design_TabLayout = 2131755249;
        public static final int BrandedSwitch_control = 2131755282;
        public static final int Button_Blue = 2131755283;
        public static final int Button_Green = 2131755284;
        public static final int Button_Primary = 2131755285;
        public static final int Button_Primary_Borderless = 2131755286;
        public static final int Button_Warning = 2131755287;
        public static final int Button_White = 2131755288;
        public static final int EditText_Yellow = 2131755292;
        public static final int TextAppearance_Subhead_Bold = 2131755524;
        public static final int Toolbar_Light = 2131755732;
        public static final int my_checkbox_style = 2131756081;

        private style() {
        }
    }

    private R() {
    }
}
