package com.cyvonor.qigyou.ui;

public final class R {
    private R() {
    }

    public static final class layout {
        private layout() {
        }

        public static int item_banner = 0x7f0c0275;
        public static int item_multiple_banner = 0x7f0c027b;
        public static int item_match_banner_image = 0x7f0c027a;
        public static int item_multiple_image = 0x7f0c027d;
        public static int item_multiple_image_text = 0x7f0c027e;
        public static int item_multiple_text = 0x7f0c0281;
        public static int item_multiple_banner_image = 0x7f0c027c;
        public static int item_multiple_match_image = 0x7f0c027f;
        public static int item_multiple_package_image = 0x7f0c0280;


    }

    public static final class string {
        private string() {
        }

        public static int app_name = 0x7f110056;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int divider_gary_line = 0x7f0800c5;
        public static int dot_focus = 0x7f0800c8;
        public static int dot_normal = 0x7f0800c9;
        public static int inset_recyclerview_divider = 0x7f08010a;
    }

    public static final class color {
        private color() {
        }

        public static int app_background = 0x7f060034;
    }

    public static final class id {
        private id() {
        }

        public static int banner_recycler_item = 0x7f090089;
        public static int iv_banner = 0x7f0902b0;
        public static int img_multiple = 0x7f090287;
        public static int img_single = 0x7f090289;
        public static int text_single = 0x7f090a52;
        public static int tv_multiple = 0x7f090c36;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int test_bg = 0x7f0e0371;
    }
}
