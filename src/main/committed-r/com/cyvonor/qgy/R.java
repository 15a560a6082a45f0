package com.cyvonor.qgy;

public final class R {

    public static final class color {

        private color() {
        }

        public static int colorAccent = 2131099768;

        public static int colorPrimary = 2131099769;

        public static int colorPrimaryDark = 2131099770;

    }

    public static final class drawable {

        private drawable() {
        }

        public static int ic_launcher_background = 2131230963;

        public static int ic_launcher_foreground = 2131230964;

    }

    public static final class layout {

        private layout() {
        }

        public static int activity_main = 2131492896;

    }

    public static final class mipmap {

        private mipmap() {
        }

        public static int default_load_pic = 2131624161;

        public static int ic_launcher = 2131624189;

        public static int ic_launcher_round = 2131624190;

    }

    public static final class string {

        private string() {
        }

        public static int app_name = 2131820630;

        public static int errcode_cancel = 2131820978;

        public static int errcode_deny = 2131820979;

        public static int errcode_success = 2131820980;

        public static int errcode_unknown = 2131820981;

        public static int login_cancel = 2131821341;

        public static int login_fail = 2131821342;

        public static int login_success = 2131821360;

        public static int pay_cancel = 2131821665;

        public static int pay_canceled = 2131821666;

        public static int pay_failed = 2131821673;

        public static int pay_result = 2131821679;

        public static int pay_result_info_now = 2131821680;

        public static int pay_success = 2131821682;

        public static int tips = 2131822605;

    }

    public static final class style {

        private style() {
        }

        public static int AppActivityTheme = 2131886090;

        public static int AppTheme = 2131886092;

        public static int Base_Widget_Design_TabLayout = 2131886280;

    }

    public static final class xml {

        private xml() {
        }

        public static int download_paths = 2132017160;

    }

    private R() {
    }
}
