package com.quarodor;

public final class R {
    private R() {}
    public static final class dimen {
        private dimen() {}

        public static final int activity_horizontal_margin=0x7f010000;
        public static final int activity_vertical_margin=0x7f010001;
    }
    public static final class drawable {
        private drawable() {}

        public static final int app_by=0x7f020000;
        public static final int association=0x7f020001;
        public static final int bg=0x7f020002;
        public static final int c_call=0x7f020003;
        public static final int c_email=0x7f020004;
        public static final int c_mobile=0x7f020005;
        public static final int c_name=0x7f020006;
        public static final int c_website=0x7f020007;
        public static final int company=0x7f020008;
        public static final int country=0x7f020009;
        public static final int dholera_sir=0x7f02000a;
        public static final int exciting=0x7f02000b;
        public static final int exhibitors=0x7f02000c;
        public static final int fb=0x7f02000d;
        public static final int floorplan=0x7f02000e;
        public static final int g_plus=0x7f02000f;
        public static final int geographic=0x7f020010;
        public static final int global_pharm=0x7f020011;
        public static final int hall=0x7f020012;
        public static final int harnessing=0x7f020013;
        public static final int ic_about=0x7f020014;
        public static final int ic_cancel=0x7f020015;
        public static final int ic_contact=0x7f020016;
        public static final int ic_info=0x7f020017;
        public static final int ic_launcher=0x7f020018;
        public static final int ic_slide=0x7f020019;
        public static final int ic_venue=0x7f02001a;
        public static final int icon512=0x7f02001b;
        public static final int icon96=0x7f02001c;
        public static final int invest_gujarat=0x7f02001d;
        public static final int land_op=0x7f02001e;
        public static final int main=0x7f02001f;
        public static final int p=0x7f020020;
        public static final int pioneering=0x7f020021;
        public static final int products=0x7f020022;
        public static final int qr_connect=0x7f020023;
        public static final int red_bg=0x7f020024;
        public static final int scan_rectangle=0x7f020025;
        public static final int seminer=0x7f020026;
        public static final int show_info=0x7f020027;
        public static final int slidemenu=0x7f020028;
        public static final int sp_economicas=0x7f020029;
        public static final int sp_investment=0x7f02002a;
        public static final int spinning=0x7f02002b;
        public static final int splash=0x7f02002c;
        public static final int sponsors=0x7f02002d;
        public static final int stall=0x7f02002e;
        public static final int trade=0x7f02002f;
        public static final int vibrant_logo=0x7f020030;
        public static final int visitors=0x7f020031;
    }
    public static final class id {
        private id() {}

        public static final int L1=0x7f030000;
        public static final int L2=0x7f030001;
        public static final int L3=0x7f030002;
        public static final int L4=0x7f030003;
        public static final int L5=0x7f030004;
        public static final int Linear=0x7f030005;
        public static final int ListView=0x7f030006;
        public static final int btnFB=0x7f030007;
        public static final int btnScanCode=0x7f030008;
        public static final int btnScanList=0x7f030009;
        public static final int btnSlideMenu=0x7f03000a;
        public static final int btncancel=0x7f03000b;
        public static final int btng_plus=0x7f03000c;
        public static final int cameraPreview=0x7f03000d;
        public static final int countryListView=0x7f03000e;
        public static final int gridView=0x7f03000f;
        public static final int gridView_association=0x7f030010;
        public static final int gridView_sponsors=0x7f030011;
        public static final int grid_image=0x7f030012;
        public static final int grid_text=0x7f030013;
        public static final int hallListView=0x7f030014;
        public static final int imageView1=0x7f030015;
        public static final int imageView11=0x7f030016;
        public static final int imageView2=0x7f030017;
        public static final int imageView21=0x7f030018;
        public static final int imageView22=0x7f030019;
        public static final int imageView23=0x7f03001a;
        public static final int imageView24=0x7f03001b;
        public static final int imgDisplay=0x7f03001c;
        public static final int item0=0x7f03001d;
        public static final int item1=0x7f03001e;
        public static final int item10=0x7f03001f;
        public static final int item11=0x7f030020;
        public static final int item12=0x7f030021;
        public static final int item2=0x7f030022;
        public static final int item3=0x7f030023;
        public static final int item4=0x7f030024;
        public static final int item5=0x7f030025;
        public static final int item6=0x7f030026;
        public static final int item7=0x7f030027;
        public static final int item8=0x7f030028;
        public static final int item9=0x7f030029;
        public static final int nameListView=0x7f03002a;
        public static final int pager=0x7f03002b;
        public static final int qrListView=0x7f03002c;
        public static final int rectangle=0x7f03002d;
        public static final int relative=0x7f03002e;
        public static final int scrollView1=0x7f03002f;
        public static final int textView1=0x7f030030;
        public static final int textView11=0x7f030031;
        public static final int textView12=0x7f030032;
        public static final int textView13=0x7f030033;
        public static final int textView14=0x7f030034;
        public static final int textView15=0x7f030035;
        public static final int textView16=0x7f030036;
        public static final int textView17=0x7f030037;
        public static final int textView18=0x7f030038;
        public static final int textView19=0x7f030039;
        public static final int textView2=0x7f03003a;
        public static final int textView21=0x7f03003b;
        public static final int textView22=0x7f03003c;
        public static final int textView23=0x7f03003d;
        public static final int textView24=0x7f03003e;
        public static final int textView25=0x7f03003f;
        public static final int textView26=0x7f030040;
        public static final int textView27=0x7f030041;
        public static final int textView28=0x7f030042;
        public static final int textView29=0x7f030043;
        public static final int textView3=0x7f030044;
        public static final int txtC_name=0x7f030045;
        public static final int txtComapny=0x7f030046;
        public static final int txtDescr=0x7f030047;
        public static final int txtE=0x7f030048;
        public static final int txtEmail=0x7f030049;
        public static final int txtHot=0x7f03004a;
        public static final int txtHotDescr=0x7f03004b;
        public static final int txtName=0x7f03004c;
        public static final int txtNumber=0x7f03004d;
        public static final int txtThriving=0x7f03004e;
        public static final int txtThrivingDescr=0x7f03004f;
        public static final int txtTiming=0x7f030050;
        public static final int txtVenue=0x7f030051;
        public static final int txtVenue1=0x7f030052;
        public static final int txtabout=0x7f030053;
        public static final int webView1=0x7f030054;
    }
    public static final class layout {
        private layout() {}

        public static final int act_about_app=0x7f040000;
        public static final int act_aboutus=0x7f040001;
        public static final int act_association=0x7f040002;
        public static final int act_contact=0x7f040003;
        public static final int act_details=0x7f040004;
        public static final int act_exhibitor_type=0x7f040005;
        public static final int act_exibitors=0x7f040006;
        public static final int act_florrplans=0x7f040007;
        public static final int act_full_image=0x7f040008;
        public static final int act_invests=0x7f040009;
        public static final int act_name_details=0x7f04000a;
        public static final int act_product=0x7f04000b;
        public static final int act_qr_code=0x7f04000c;
        public static final int act_seminar=0x7f04000d;
        public static final int act_show_info=0x7f04000e;
        public static final int act_sponsors=0x7f04000f;
        public static final int act_visitors=0x7f040010;
        public static final int activity_main=0x7f040011;
        public static final int activity_splash=0x7f040012;
        public static final int cameraoverlay=0x7f040013;
        public static final int custom_name_list=0x7f040014;
        public static final int custom_qr=0x7f040015;
        public static final int grid_single=0x7f040016;
        public static final int grid_sponsor=0x7f040017;
    }
    public static final class menu {
        private menu() {}

        public static final int splash=0x7f050000;
    }
    public static final class string {
        private string() {}

        public static final int action_settings=0x7f060000;
        public static final int app_name=0x7f060001;
        public static final int geographic_location=0x7f060002;
        public static final int hello_world=0x7f060003;
        public static final int land_of_oppr=0x7f060004;
        public static final int special_economics_zone=0x7f060005;
        public static final int special_investment=0x7f060006;
        public static final int trade=0x7f060007;
    }
    public static final class style {
        private style() {}

        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
        public static final int DialogTheme=0x7f070002;
    }
}
