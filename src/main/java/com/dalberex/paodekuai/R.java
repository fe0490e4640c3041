package com.dalberex.paodekuai;

public final class R {
    public static final class attr {
    }

    public static final class drawable {
        public static final int icon = 2130837504;

        public static final int shareicon = 2130837505;

        public static final int yw_1222 = 2130837506;
    }

    public static final class string {
        public static final int app_name = 2130903040;
    }
}
