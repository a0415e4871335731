package com.example.refreshview;

public final class R {
    public static final class attr {
        public static final int layoutManager = 2130772403;
        public static final int reverseLayout = 2130772405;
        public static final int spanCount = 2130772404;
        public static final int stackFromEnd = 2130772406;
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131296509;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131296510;
        public static final int item_touch_helper_swipe_escape_velocity = 2131296511;
    }

    public static final class drawable {
        public static final int module_base_retry_bg = 2130837882;
    }

    public static final class id {
        public static final int RecyclerView = 2131756384;
        public static final int SwipeRefreshLayout = 2131756381;
        public static final int blank_view = 2131756383;
        public static final int footer_view = 2131756448;
        public static final int footer_view_progressbar = 2131756449;
        public static final int footer_view_tv = 2131756450;
        public static final int frame_layout = 2131756382;
        public static final int item_touch_helper_previous_elevation = 2131755036;
        public static final int module_base_empty_text = 2131756419;
        public static final int module_base_id_fail_retry = 2131756423;
        public static final int module_base_fial_text = 2131756422;
        public static final int module_base_id_empty_img = 2131756418;
        public static final int module_base_id_fial_img = 2131756421;
    }

    public static final class layout {
        public static final int custom_refresh_layout = 2130968763;
        public static final int empty_view = 2130968788;
        public static final int error_view = 2130968790;
        public static final int footer_view = 2130968794;
    }

    public static final class mipmap {
        public static final int module_base_empty_img = 2130903311;
        public static final int module_base_fail_img = 2130903312;
    }

    public static final class string {
        public static final int app_name = 2131362041;
    }

    public static final class styleable {
        public static final int[] RecyclerView = {16842948, 16842993, 2130772403, 2130772404, 2130772405, 2130772406, 2130772407, 2130772408, 2130772409, 2130772410, 2130772411};
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
    }
}
