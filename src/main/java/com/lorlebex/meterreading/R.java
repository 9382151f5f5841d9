package com.lorlebex.meterreading;

public final class R {
    private R() {}

    public static final class attr {
        public static final int barcodeBorderColor = 2130968665;
        public static final int barcodeBorderThickness = 2130968666;
        public static final int barcodeCaptureAnimation = 2130968667;
        public static final int barcodeFormats = 2130968668;
        public static final int counterBorderColor = 2130968860;
        public static final int counterBorderThickness = 2130968861;
        public static final int debugOverlayVisible = 2130968888;
        public static final int fractionDigits = 2130969027;
        public static final int integerDigits = 2130969143;
        public static final int meterAppearance = 2130969372;
        public static final int meterReadingCaptureAnimation = 2130969373;
        public static final int numberOfCounters = 2130969429;
        public static final int regionOfDisinterestFillColor = 2130969510;
        public static final int regionOfInterestBorderColor = 2130969511;
        public static final int regionOfInterestBorderThickness = 2130969512;
        public static final int resultsOverlayVisible = 2130969517;
        public static final int timeout = 2130969771;
        public static final int timeoutAfterLastDetection = 2130969772;
        public static final int timeoutUnreadableCounter = 2130969773;
        public static final int torchAutoMode = 2130969798;
        public static final int videoAssetName = 2130969843;
        public static final int zoom = 2130969868;

        private attr() {}
    }

    public static final class id {
        public static final int auto_de_gas_home = 2131427484;
        public static final int auto_de_water_home = 2131427485;
        public static final int automatic = 2131427486;
        public static final int eight = 2131427805;
        public static final int eleven = 2131427807;
        public static final int five = 2131427862;
        public static final int flash = 2131427864;
        public static final int four = 2131427878;
        public static final int invalid = 2131428070;
        public static final int lcd = 2131428106;
        public static final int lcd_edl21 = 2131428107;
        public static final int mechanical_black = 2131428189;
        public static final int mechanical_black_or_lcd_edl21 = 2131428190;
        public static final int mechanical_white = 2131428191;
        public static final int nine = 2131428340;
        public static final int none = 2131428343;
        public static final int one = 2131428382;
        public static final int seven = 2131428614;
        public static final int six = 2131428623;
        public static final int ten = 2131428706;
        public static final int three = 2131428764;
        public static final int twelve = 2131428815;
        public static final int two = 2131428816;

        private id() {}
    }

    public static final class styleable {
        public static final int MeterReadingView_barcodeBorderColor = 0;
        public static final int MeterReadingView_barcodeBorderThickness = 1;
        public static final int MeterReadingView_barcodeCaptureAnimation = 2;
        public static final int MeterReadingView_barcodeFormats = 3;
        public static final int MeterReadingView_counterBorderColor = 4;
        public static final int MeterReadingView_counterBorderThickness = 5;
        public static final int MeterReadingView_debugOverlayVisible = 6;
        public static final int MeterReadingView_fractionDigits = 7;
        public static final int MeterReadingView_integerDigits = 8;
        public static final int MeterReadingView_meterAppearance = 9;
        public static final int MeterReadingView_meterReadingCaptureAnimation = 10;
        public static final int MeterReadingView_numberOfCounters = 11;
        public static final int MeterReadingView_regionOfDisinterestFillColor = 12;
        public static final int MeterReadingView_regionOfInterestBorderColor = 13;
        public static final int MeterReadingView_regionOfInterestBorderThickness = 14;
        public static final int MeterReadingView_resultsOverlayVisible = 15;
        public static final int MeterReadingView_timeout = 16;
        public static final int MeterReadingView_timeoutAfterLastDetection = 17;
        public static final int MeterReadingView_timeoutUnreadableCounter = 18;
        public static final int MeterReadingView_torchAutoMode = 19;
        public static final int MeterReadingView_videoAssetName = 20;
        public static final int MeterReadingView_zoom = 21;
        public static final int[] MeterReadingView = {2130968665, 2130968666, 2130968667, 2130968668, 2130968860, 2130968861,
                2130968888, 2130969027, 2130969143, 2130969372, 2130969373, 2130969429, 2130969510, 2130969511,
                2130969512, 2130969517, 2130969771, 2130969772, 2130969773, 2130969798, 2130969843, 2130969868};

        private styleable() {}
    }
}
