/*
 * Holds named int values grouped into nested classes, one per kind (string, drawable, mipmap, id,
 * layout, xml, style), so callers can write e.g. AppResources.layout.widget_schedule instead of a
 * bare number. Every class here has only a private constructor, so none is instantiated and all
 * access goes through the static fields.
 */
package com.tormeria.schedule;

public final class AppResources {

    private AppResources() {
    }

    public static final class string {
        private string() {}
        /**
         * Fields throughout are static but not final, so they are not compile-time constants. They
         * cannot serve as switch case labels or annotation values, and any code can reassign them
         * at run time.
         */
        public static int app_name = 2131296257;
    }

    public static final class drawable {
        private drawable() {}
        public static int ic_launcher_foreground = 2130968582;
        public static int widget_btn_bg = 2130968596;
        public static int widget_btn_glass_bg = 2130968597;
        public static int widget_card_bg = 2130968598;
        public static int widget_glass_bg = 2130968599;
        public static int widget_today_indicator = 2130968600;
    }

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 2131230720;
        public static int ic_launcher_round = 2131230721;
    }

    /**
     * The weekday views come in seven numbered sets. The suffix 1 to 7 ties each tv_day_N,
     * tv_date_N, ll_day_col_N and ind_day_N to the same column, so code that indexes by day must
     * keep all four sets aligned.
     */
    public static final class id {
        private id() {}
        public static int ll_top_nav = 2131034188;
        public static int ll_weekday_header = 2131034189;
        public static int iv_schedule_grid = 2131034177;
        public static int lv_schedule_scroll = 2131034191;
        public static int btn_prev_week = 2131034154;
        public static int tv_week_title = 2131034233;
        public static int btn_next_week = 2131034153;
        public static int btn_reset_week = 2131034155;
        public static int tv_day_1 = 2131034224;
        public static int tv_day_2 = 2131034225;
        public static int tv_day_3 = 2131034226;
        public static int tv_day_4 = 2131034227;
        public static int tv_day_5 = 2131034228;
        public static int tv_day_6 = 2131034229;
        public static int tv_day_7 = 2131034230;
        public static int tv_date_1 = 2131034217;
        public static int tv_date_2 = 2131034218;
        public static int tv_date_3 = 2131034219;
        public static int tv_date_4 = 2131034220;
        public static int tv_date_5 = 2131034221;
        public static int tv_date_6 = 2131034222;
        public static int tv_date_7 = 2131034223;
        public static int ll_day_col_1 = 2131034181;
        public static int ind_day_1 = 2131034166;
        public static int ll_day_col_2 = 2131034182;
        public static int ind_day_2 = 2131034167;
        public static int ll_day_col_3 = 2131034183;
        public static int ind_day_3 = 2131034168;
        public static int ll_day_col_4 = 2131034184;
        public static int ind_day_4 = 2131034169;
        public static int ll_day_col_5 = 2131034185;
        public static int ind_day_5 = 2131034170;
        public static int ll_day_col_6 = 2131034186;
        public static int ind_day_6 = 2131034171;
        public static int ll_day_col_7 = 2131034187;
        public static int ind_day_7 = 2131034172;
        public static int tv_header_sec = 2131034232;
        public static int ll_widget_empty = 2131034190;
        public static int tv_empty_text = 2131034231;
        public static int widget_root = 2131034238;
        public static int ll_center_title = 2131034180;
    }

    /**
     * The widget's outer layout and its per-item layout are separate entries, looked up by field
     * name like every other value here.
     */
    public static final class layout {
        private layout() {}
        public static int widget_schedule = 2131165193;
        public static int widget_schedule_item = 2131165194;
    }

    public static final class xml {
        private xml() {}
        public static int schedule_widget_info = 2131492865;
        public static int file_paths = 2131492864;
    }

    public static final class style {
        private style() {}
        public static int Theme_WakeUpSchedule = 2131361800;
    }
}
