package com.IXRENOR.AudioVehiclesPro;

public final class R {
    public static final class anim {
        public static final int bounce_7=0x7f040000;
        public static final int cycle_7=0x7f040001;
        public static final int fade_in=0x7f040002;
        public static final int fade_in_and_out=0x7f040003;
        public static final int fade_in_and_out_infinite=0x7f040004;
        public static final int fade_out=0x7f040005;
        public static final int hyperspace_in=0x7f040006;
        public static final int hyperspace_out=0x7f040007;
        public static final int linear_interpolator=0x7f040008;
        public static final int rotate_me=0x7f040009;
        public static final int shake=0x7f04000a;
        public static final int spin_me=0x7f04000b;
        public static final int spread_out=0x7f04000c;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int FarmGreen=0x7f080000;
        public static final int FarmGreenAlt=0x7f080001;
        public static final int MyBlack=0x7f080003;
        public static final int MyWhite=0x7f080002;
        public static final int Yellow=0x7f080005;
        public static final int translucent_red=0x7f080004;
    }
    public static final class drawable {
        public static final int about=0x7f020000;
        public static final int appicon=0x7f020001;
        public static final int background=0x7f020002;
        public static final int backgroundgame=0x7f020003;
        public static final int backgroundgamesq=0x7f020004;
        public static final int button1small=0x7f020005;
        public static final int correct=0x7f020006;
        public static final int eight=0x7f020007;
        public static final int empty=0x7f020008;
        public static final int exit=0x7f020009;
        public static final int five=0x7f02000a;
        public static final int four=0x7f02000b;
        public static final int full=0x7f02000c;
        public static final int ic_menu_gallery=0x7f02000d;
        public static final int ic_menu_view=0x7f02000e;
        public static final int icon=0x7f02000f;
        public static final int incorrect=0x7f020010;
        public static final int item1=0x7f020011;
        public static final int item2=0x7f020012;
        public static final int item3=0x7f020013;
        public static final int item4=0x7f020014;
        public static final int item5=0x7f020015;
        public static final int item5old=0x7f020016;
        public static final int item6=0x7f020017;
        public static final int item7=0x7f020018;
        public static final int item8=0x7f020019;
        public static final int item9=0x7f02001a;
        public static final int nine=0x7f02001b;
        public static final int one=0x7f02001c;
        public static final int pro=0x7f02001d;
        public static final int seven=0x7f02001e;
        public static final int six=0x7f02001f;
        public static final int soundboardtitle=0x7f020020;
        public static final int startgame=0x7f020021;
        public static final int stopgame=0x7f020022;
        public static final int three=0x7f020023;
        public static final int title=0x7f020024;
        public static final int two=0x7f020025;
        public static final int wrong=0x7f020026;
        public static final int wwidlogo2=0x7f020027;
    }
    public static final class id {
        public static final int AnimalLabel=0x7f0a000a;
        public static final int BackToMain=0x7f0a0022;
        public static final int PlaySpeed=0x7f0a0019;
        public static final int StartGame=0x7f0a001d;
        public static final int TextView01=0x7f0a001c;
        public static final int WrongOrRight=0x7f0a000d;
        public static final int ad=0x7f0a000e;
        public static final int about=0x7f0a001f;
        public static final int button1=0x7f0a0010;
        public static final int button2=0x7f0a0011;
        public static final int button3=0x7f0a0012;
        public static final int button4=0x7f0a0013;
        public static final int button5=0x7f0a0014;
        public static final int button6=0x7f0a0015;
        public static final int button7=0x7f0a0016;
        public static final int button8=0x7f0a0017;
        public static final int button9=0x7f0a0018;
        public static final int exit=0x7f0a0021;
        public static final int item1=0x7f0a0001;
        public static final int item2=0x7f0a0002;
        public static final int item3=0x7f0a0003;
        public static final int item4=0x7f0a0004;
        public static final int item5=0x7f0a0005;
        public static final int item6=0x7f0a0006;
        public static final int item7=0x7f0a0007;
        public static final int item8=0x7f0a0008;
        public static final int item9=0x7f0a0009;
        public static final int main=0x7f0a000f;
        public static final int mainpane=0x7f0a0000;
        public static final int mnuPrefs=0x7f0a0020;
        public static final int mysounds=0x7f0a001e;
        public static final int score=0x7f0a000c;
        public static final int splashscreen=0x7f0a001a;
        public static final int title=0x7f0a000b;
        public static final int wwidlogo=0x7f0a001b;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int mysounds=0x7f030001;
        public static final int splash=0x7f030002;
    }
    public static final class menu {
        public static final int menu=0x7f090000;
        public static final int mysoundsmenu=0x7f090001;
    }
    public static final class raw {
        public static final int cash=0x7f060000;
        public static final int cheer=0x7f060001;
        public static final int gameshow=0x7f060002;
        public static final int gong=0x7f060003;
        public static final int item1=0x7f060004;
        public static final int item2=0x7f060005;
        public static final int item3=0x7f060006;
        public static final int item4=0x7f060007;
        public static final int item5=0x7f060008;
        public static final int item6=0x7f060009;
        public static final int item7=0x7f06000a;
        public static final int item8=0x7f06000b;
        public static final int item9=0x7f06000c;
        public static final int loser2=0x7f06000d;
        public static final int ticktock=0x7f06000e;
        public static final int wrong=0x7f06000f;
    }
    public static final class string {
        public static final int Description=0x7f070003;
        public static final int DisplayTitle=0x7f070004;
        public static final int EndGame=0x7f070012;
        public static final int LegalNotice=0x7f070006;
        public static final int MainScreenName=0x7f070000;
        public static final int StartNewGame=0x7f070011;
        public static final int appVersion=0x7f070002;
        public static final int app_name=0x7f070005;
        public static final int copyright=0x7f070007;
        public static final int instructions=0x7f070001;
        public static final int item1=0x7f070008;
        public static final int item2=0x7f070009;
        public static final int item3=0x7f07000a;
        public static final int item4=0x7f07000b;
        public static final int item5=0x7f07000c;
        public static final int item6=0x7f07000d;
        public static final int item7=0x7f07000e;
        public static final int item8=0x7f07000f;
        public static final int item9=0x7f070010;
    }
    public static final class xml {
        public static final int preferences=0x7f050000;
    }
}
