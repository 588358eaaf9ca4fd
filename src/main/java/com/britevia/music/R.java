package com.britevia.music;

public final class R {

  private R() {}

  public static final class color {
    public static final int accent_color = 0x7f050019;
    public static final int appwidget_text = 0x7f05001e;
    public static final int ic_launcher_background = 0x7f050061;
    public static final int on_primary_color = 0x7f0502f3;
    public static final int on_primary_subtitle_color = 0x7f0502f4;
    public static final int player_control_ring_color = 0x7f0502f5;
    public static final int primary_color = 0x7f0502f7;
    public static final int primary_color_variant = 0x7f0502f8;
    public static final int primary_dark_color = 0x7f0502f9;
    public static final int primary_dark_color_variant = 0x7f0502fa;
    public static final int status_nav_bar_color = 0x7f050309;
    public static final int tab_indicator_text = 0x7f050310;
    public static final int transparent = 0x7f050313;
  }

  public static final class dimen {
    public static final int expanded_height = 0x7f060090;
    public static final int normal_height = 0x7f06030d;
    public static final int text_margin = 0x7f060328;
  }

  public static final class drawable {
    public static final int albumart_mp_unknown = 0x7f070077;
    public static final int btn_mp_next = 0x7f07007e;
    public static final int btn_mp_pause = 0x7f07007f;
    public static final int btn_mp_play = 0x7f070080;
    public static final int btn_mp_play_big = 0x7f070081;
    public static final int btn_mp_play_big_white = 0x7f070082;
    public static final int btn_mp_play_medium = 0x7f070083;
    public static final int btn_mp_play_white = 0x7f070084;
    public static final int btn_mp_previous = 0x7f070085;
    public static final int btn_mp_stop = 0x7f070086;
    public static final int ic_arrow_back = 0x7f070090;
    public static final int ic_launcher_foreground = 0x7f07009c;
    public static final int ic_menu_browse = 0x7f0700a0;
    public static final int ic_menu_music_library = 0x7f0700a1;
    public static final int ic_menu_playlists = 0x7f0700a2;
    public static final int ic_mp_artist_list = 0x7f0700a3;
    public static final int ic_mp_repeat = 0x7f0700a4;
    public static final int ic_mp_shuffle = 0x7f0700a5;
    public static final int stat_notify_musicplayer = 0x7f0700f5;
  }

  public static final class id {
    public static final int album_appwidget = 0x7f080045;
    public static final int album_cover = 0x7f080046;
    public static final int album_cover_card = 0x7f080047;
    public static final int albumname = 0x7f080048;
    public static final int appbar_layout = 0x7f080050;
    public static final int artist = 0x7f080052;
    public static final int artist_text = 0x7f080053;
    public static final int artistalbum = 0x7f080054;
    public static final int artistname = 0x7f080055;
    public static final int bottomNavigationView = 0x7f080062;
    public static final int cancel = 0x7f080066;
    public static final int cancelButton = 0x7f080067;
    public static final int cardView2 = 0x7f08006a;
    public static final int collapsing_toolbar = 0x7f08007b;
    public static final int content = 0x7f08007f;
    public static final int content_rv = 0x7f080081;
    public static final int control_next = 0x7f080083;
    public static final int control_play = 0x7f080084;
    public static final int control_prev = 0x7f080085;
    public static final int curplaylist = 0x7f08008a;
    public static final int currenttime = 0x7f08008b;
    public static final int delete = 0x7f080094;
    public static final int drawer_layout = 0x7f0800a8;
    public static final int duration_text = 0x7f0800aa;
    public static final int fragment_container = 0x7f0800ca;
    public static final int icon = 0x7f0800da;
    public static final int line2 = 0x7f0800f0;
    public static final int linearLayout = 0x7f0800f3;
    public static final int linearLayout2 = 0x7f0800f4;
    public static final int listContainer = 0x7f0800f5;
    public static final int loading = 0x7f0800f8;
    public static final int menu_browse = 0x7f080115;
    public static final int menu_music_library = 0x7f080116;
    public static final int menu_playlists = 0x7f080117;
    public static final int menu_settings_item = 0x7f080118;
    public static final int merge = 0x7f080119;
    public static final int next = 0x7f080144;
    public static final int nowplaying = 0x7f08014b;
    public static final int okayButton = 0x7f08014d;
    public static final int pager = 0x7f080160;
    public static final int playButton = 0x7f08016c;
    public static final int playlist = 0x7f08016d;
    public static final int playpause = 0x7f08016e;
    public static final int prev = 0x7f080176;
    public static final int progress = 0x7f080177;
    public static final int progressContainer = 0x7f080178;
    public static final int prompt = 0x7f08017b;
    public static final int relativeLayout = 0x7f080180;
    public static final int repeat = 0x7f080181;
    public static final int short_message_text = 0x7f0801a5;
    public static final int shuffle = 0x7f0801aa;
    public static final int spinner = 0x7f0801b4;
    public static final int stop = 0x7f0801c5;
    public static final int tabs = 0x7f0801cb;
    public static final int title = 0x7f0801ea;
    public static final int title_text = 0x7f0801ed;
    public static final int titleandbuttons = 0x7f0801ee;
    public static final int toolbar = 0x7f0801f0;
    public static final int totaltime = 0x7f0801f3;
    public static final int track_info = 0x7f0801f5;
    public static final int trackname = 0x7f0801f6;
  }

  public static final class layout {
    public static final int activity_container = 0x7f0b001c;
    public static final int activity_main = 0x7f0b001d;
    public static final int activity_query = 0x7f0b001e;
    public static final int album_appwidget = 0x7f0b001f;
    public static final int audio_player = 0x7f0b0020;
    public static final int audio_player_alternative = 0x7f0b0021;
    public static final int audio_player_common = 0x7f0b0022;
    public static final int audio_player_maxi = 0x7f0b0023;
    public static final int audiopreview = 0x7f0b0024;
    public static final int confirm_delete = 0x7f0b0025;
    public static final int create_playlist = 0x7f0b0026;
    public static final int edit_track_list_item = 0x7f0b0037;
    public static final int fragment_common = 0x7f0b0039;
    public static final int fragment_library = 0x7f0b003a;
    public static final int music_picker = 0x7f0b0071;
    public static final int nowplaying = 0x7f0b0081;
    public static final int statusbar = 0x7f0b0095;
    public static final int template_list = 0x7f0b0097;
    public static final int track_list_item = 0x7f0b0098;
    public static final int track_list_item_child = 0x7f0b0099;
    public static final int track_list_item_common = 0x7f0b009a;
    public static final int track_list_item_common_tile = 0x7f0b009b;
    public static final int track_list_item_group = 0x7f0b009c;
  }

  public static final class menu {
    public static final int ab_main = 0x7f0d0000;
    public static final int main = 0x7f0d0001;
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0e0000;
    public static final int ic_launcher_round = 0x7f0e0001;
  }

  public static final class plurals {
    public static final int library_stats_subtitle_dd_hh_mm = 0x7f0f0000;
    public static final int library_stats_subtitle_hh_mm_ss = 0x7f0f0001;
    public static final int library_stats_subtitle_mm_ss = 0x7f0f0002;
  }

  public static final class string {
    public static final int albumsongseparator = 0x7f10001b;
    public static final int browse_menu = 0x7f100024;
    public static final int file_access_action_btn = 0x7f100037;
    public static final int file_access_request = 0x7f100038;
    public static final int full_app_name = 0x7f100039;
    public static final int library_albums_tab = 0x7f10003d;
    public static final int library_artists_tab = 0x7f10003e;
    public static final int library_genres_tab = 0x7f10003f;
    public static final int library_songs_tab = 0x7f100040;
    public static final int library_years_tab = 0x7f100041;
    public static final int loading = 0x7f100042;
    public static final int music_library_menu = 0x7f1000a7;
    public static final int no_tracks_title = 0x7f1000a8;
    public static final int not_implemented = 0x7f1000a9;
    public static final int notification_artist_album = 0x7f1000ab;
    public static final int playlists_menu = 0x7f1000b1;
    public static final int pref_main_category = 0x7f1000b2;
    public static final int search_hint = 0x7f1000b4;
    public static final int search_title = 0x7f1000b6;
    public static final int settings_ab_menu = 0x7f1000ba;
    public static final int settings_about_app = 0x7f1000bb;
    public static final int settings_app_version = 0x7f1000bc;
    public static final int settings_hidden_features = 0x7f1000bd;
    public static final int settings_source_code = 0x7f1000be;
    public static final int short_app_name = 0x7f1000bf;
    public static final int unknown_album = 0x7f1000c4;
    public static final int unknown_artist = 0x7f1000c5;
  }

  public static final class style {
    public static final int AppTheme = 0x7f11000b;
    public static final int AppTheme_NoActionBar = 0x7f11000c;
    public static final int AppTheme_Twilight = 0x7f11000d;
    public static final int AppTheme_Twilight_NoActionBar = 0x7f11000e;
    public static final int AppTheme_Twilight_Toolbar_Overlay = 0x7f11000f;
    public static final int TextAppearance_AppTheme_CollapsingToolbar_Collapsed = 0x7f1101e8;
    public static final int TextAppearance_AppTheme_CollapsingToolbar_Collapsed_Subtitle = 0x7f1101e9;
    public static final int TextAppearance_AppTheme_CollapsingToolbar_Expanded = 0x7f1101ea;
    public static final int TextAppearance_AppTheme_CollapsingToolbar_Expanded_Subtitle = 0x7f1101eb;
  }

  public static final class xml {
    public static final int appwidget_info = 0x7f130000;
    public static final int main_preferences = 0x7f130001;
    public static final int searchable = 0x7f130002;
  }
}
