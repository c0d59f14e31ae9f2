package pe.gardano.pseudocode;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int colorAccent = 0x7f06002f;
        public static int colorPrimary = 0x7f060030;
        public static int colorPrimaryDark = 0x7f060031;
        public static int dark_gray = 0x7f06003d;
        public static int dark_gray_transparent = 0x7f06003e;
        public static int ic_launcher_background = 0x7f060053;
    }

    public static final class drawable {
        private drawable() {}

        public static int bg_edittext = 0x7f080058;
        public static int bg_edittext_focused = 0x7f080059;
        public static int bg_edittext_normal = 0x7f08005a;
        public static int ic_launcher_foreground = 0x7f080095;
        public static int ic_notification_message = 0x7f080096;
        public static int icon_pseudocode128 = 0x7f080097;
        public static int launch_background = 0x7f08009a;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0d0000;
    }

    public static final class string {
        private string() {}

        public static int default_web_client_id = 0x7f0f0042;
        public static int gcm_defaultSenderId = 0x7f0f0049;
        public static int google_api_key = 0x7f0f004a;
        public static int google_app_id = 0x7f0f004b;
        public static int google_crash_reporting_api_key = 0x7f0f004c;
        public static int google_storage_bucket = 0x7f0f004d;
        public static int project_id = 0x7f0f00a1;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 0x7f100005;
        public static int DialogButton = 0x7f1000a3;
        public static int LaunchTheme = 0x7f1000a9;
        public static int NormalTheme = 0x7f1000aa;
    }
}
