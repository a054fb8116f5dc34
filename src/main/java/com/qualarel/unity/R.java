package com.qualarel.unity;

public final class R {
    private R() {
    }

    public static final class id {
        public static int native_share_app_icon = 2131362390;
        public static int native_share_app_name = 2131362391;
        public static int native_share_grid_view_holder = 2131362392;

        private id() {
        }
    }

    public static final class layout {
        public static int native_share_custom_dialog_holder = 2131558579;
        public static int native_share_grid_element = 2131558580;
        public static int native_share_grid_view = 2131558581;

        private layout() {
        }
    }

    public static final class style {
        public static int Theme_NativeShareTransparent = 2131951963;

        private style() {
        }
    }
}
