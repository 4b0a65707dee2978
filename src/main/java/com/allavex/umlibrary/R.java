package com.allavex.umlibrary;

public final class R {
    private R() {
    }

    public static final class style {
        public static final int Theme_UMDefault = 2131689858;
        public static final int umeng_socialize_popup_dialog = 2131690030;

        private style() {
        }
    }

    public static final class string {
        public static final int app_name = 2131624129;
        public static final int umeng_socialize_sharetodouban = 2131624714;
        public static final int umeng_socialize_sharetolinkin = 2131624715;
        public static final int umeng_socialize_sharetorenren = 2131624716;
        public static final int umeng_socialize_sharetosina = 2131624717;
        public static final int umeng_socialize_sharetotencent = 2131624718;
        public static final int umeng_socialize_sharetotwitter = 2131624719;

        private string() {
        }
    }

    public static final class layout {
        public static final int socialize_share_menu_item = 2131493137;
        public static final int umeng_socialize_oauth_dialog = 2131493143;
        public static final int umeng_socialize_share = 2131493144;

        private layout() {
        }
    }

    public static final class id {
        public static final int progress_bar_parent = 2131296690;
        public static final int root = 2131296712;
        public static final int socialize_image_view = 2131296790;
        public static final int socialize_text_view = 2131296791;
        public static final int umeng_back = 2131297141;
        public static final int umeng_del = 2131297142;
        public static final int umeng_image_edge = 2131297143;
        public static final int umeng_share_btn = 2131297144;
        public static final int umeng_share_icon = 2131297145;
        public static final int umeng_socialize_follow = 2131297146;
        public static final int umeng_socialize_follow_check = 2131297147;
        public static final int umeng_socialize_share_bottom_area = 2131297148;
        public static final int umeng_socialize_share_edittext = 2131297149;
        public static final int umeng_socialize_share_titlebar = 2131297150;
        public static final int umeng_socialize_share_word_num = 2131297151;
        public static final int umeng_socialize_titlebar = 2131297152;
        public static final int umeng_title = 2131297153;
        public static final int umeng_web_title = 2131297154;
        public static final int webView = 2131297213;

        private id() {
        }
    }

    public static final class drawable {
        public static final int umeng_socialize_back_icon = 2131231142;
        public static final int umeng_socialize_btn_bg = 2131231143;
        public static final int umeng_socialize_copy = 2131231144;
        public static final int umeng_socialize_copyurl = 2131231145;
        public static final int umeng_socialize_delete = 2131231146;
        public static final int umeng_socialize_edit_bg = 2131231147;
        public static final int umeng_socialize_fav = 2131231148;
        public static final int umeng_socialize_menu_default = 2131231149;
        public static final int umeng_socialize_more = 2131231150;
        public static final int umeng_socialize_qq = 2131231151;
        public static final int umeng_socialize_qzone = 2131231152;
        public static final int umeng_socialize_share_music = 2131231153;
        public static final int umeng_socialize_share_video = 2131231154;
        public static final int umeng_socialize_share_web = 2131231155;
        public static final int umeng_socialize_sina = 2131231156;
        public static final int umeng_socialize_wechat = 2131231157;
        public static final int umeng_socialize_wxcircle = 2131231158;

        private drawable() {
        }
    }
}
