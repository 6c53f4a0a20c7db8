package com.brilero.andiandezit;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f010000;
        public static final int activity_vertical_margin=0x7f010001;
        public static final int font_size_game_over=0x7f010002;
        public static final int font_size_help=0x7f010003;
        public static final int font_size_help_titlu=0x7f010004;
        public static final int font_size_points_big=0x7f010005;
        public static final int font_size_pop_up=0x7f010006;
        public static final int font_size_ver=0x7f010007;
        public static final int myFontSize=0x7f010008;
        public static final int text_font_general=0x7f010009;
    }
    public static final class drawable {
        public static final int arrow_left=0x7f020000;
        public static final int arrow_right=0x7f020001;
        public static final int bmp_bp_paleontolog=0x7f020002;
        public static final int bmp_next_level=0x7f020003;
        public static final int bmp_opt1=0x7f020004;
        public static final int bmp_opt1_b=0x7f020005;
        public static final int bmp_opt2=0x7f020006;
        public static final int bmp_opt2_b=0x7f020007;
        public static final int bmp_opt3=0x7f020008;
        public static final int bmp_opt3_b=0x7f020009;
        public static final int btn_help=0x7f02000a;
        public static final int btn_help_b=0x7f02000b;
        public static final int btn_oper_all=0x7f02000c;
        public static final int btn_oper_all_b=0x7f02000d;
        public static final int btn_oper_div=0x7f02000e;
        public static final int btn_oper_div_b=0x7f02000f;
        public static final int btn_oper_minus=0x7f020010;
        public static final int btn_oper_minus_b=0x7f020011;
        public static final int btn_oper_multip=0x7f020012;
        public static final int btn_oper_multip_b=0x7f020013;
        public static final int btn_oper_plus=0x7f020014;
        public static final int btn_oper_plus_b=0x7f020015;
        public static final int btn_oper_sub=0x7f020016;
        public static final int btn_play_up=0x7f020017;
        public static final int cartoon_dinosaur=0x7f020018;
        public static final int colors_cube_xor=0x7f020019;
        public static final int help_mech=0x7f02001a;
        public static final int help_pg1=0x7f02001b;
        public static final int help_pg2=0x7f02001c;
        public static final int help_pg3=0x7f02001d;
        public static final int help_pg4=0x7f02001e;
        public static final int help_pg5=0x7f02001f;
        public static final int help_pg6=0x7f020020;
        public static final int help_pg7=0x7f020021;
        public static final int help_pg8=0x7f020022;
        public static final int help_pg9=0x7f020023;
        public static final int hight_light=0x7f020024;
        public static final int ic_launcher=0x7f020025;
        public static final int icon=0x7f020026;
        public static final int icon_=0x7f020027;
        public static final int icon__=0x7f020028;
        public static final int interaction_balloon1=0x7f020029;
        public static final int interaction_balloon2=0x7f02002a;
        public static final int interaction_balloon3=0x7f02002b;
        public static final int interaction_balloon4=0x7f02002c;
        public static final int level_1_1=0x7f02002d;
        public static final int level_background=0x7f02002e;
        public static final int obj_casa_text=0x7f02002f;
        public static final int obj_copacii_text=0x7f020030;
        public static final int obj_foisorul_text=0x7f020031;
        public static final int obj_gradina_text=0x7f020032;
        public static final int obj_lada_text=0x7f020033;
        public static final int obj_poteca_text=0x7f020034;
        public static final int obj_vulcanul_text=0x7f020035;
        public static final int oper_add=0x7f020036;
        public static final int oper_and=0x7f020037;
        public static final int oper_div=0x7f020038;
        public static final int oper_mul=0x7f020039;
        public static final int oper_nand=0x7f02003a;
        public static final int oper_nor=0x7f02003b;
        public static final int oper_or=0x7f02003c;
        public static final int oper_result=0x7f02003d;
        public static final int oper_sub=0x7f02003e;
        public static final int oper_xnor=0x7f02003f;
        public static final int oper_xor=0x7f020040;
        public static final int brilero=0x7f020041;
        public static final int play_button_down=0x7f020042;
        public static final int play_button_down_m=0x7f020043;
        public static final int play_button_up=0x7f020044;
        public static final int play_button_up_m=0x7f020045;
        public static final int tile_grid_gray_x=0x7f020046;
        public static final int tile_grid_gray_x1001=0x7f020047;
        public static final int tile_grid_gray_x1002=0x7f020048;
        public static final int tile_grid_gray_x1003=0x7f020049;
        public static final int tile_grid_gray_x2=0x7f02004a;
        public static final int tile_grid_gray_x3=0x7f02004b;
        public static final int tile_grid_gray_x3001=0x7f02004c;
        public static final int tile_grid_gray_x3002=0x7f02004d;
        public static final int tile_grid_gray_x4=0x7f02004e;
        public static final int tile_grid_gray_x5=0x7f02004f;
        public static final int tile_grid_gray_x_in=0x7f020050;
        public static final int tile_grid_l_gray_x=0x7f020051;
        public static final int tile_grid_l_gray_x_cadru=0x7f020052;
        public static final int tile_val_0=0x7f020053;
        public static final int tile_val_1=0x7f020054;
        public static final int tile_val_2=0x7f020055;
        public static final int tile_val_3=0x7f020056;
        public static final int tile_val_4=0x7f020057;
        public static final int tile_val_5=0x7f020058;
        public static final int tile_val_6=0x7f020059;
        public static final int tile_val_7=0x7f02005a;
        public static final int tile_val_8=0x7f02005b;
        public static final int tile_val_9=0x7f02005c;
    }
    public static final class id {
        public static final int action_settings=0x7f030000;
        public static final int container=0x7f030001;
    }
    public static final class layout {
        public static final int activity_main=0x7f040000;
        public static final int fragment_main=0x7f040001;
    }
    public static final class menu {
        public static final int main=0x7f050000;
    }
    public static final class raw {
        public static final int level_1_0=0x7f060000;
        public static final int level_1_1=0x7f060001;
        public static final int level_1_2=0x7f060002;
        public static final int level_1_3=0x7f060003;
        public static final int level_2_0=0x7f060004;
        public static final int level_3_0=0x7f060005;
        public static final int level_3_1=0x7f060006;
        public static final int level_3_2=0x7f060007;
        public static final int level_4_0=0x7f060008;
        public static final int level_5_0=0x7f060009;
    }
    public static final class string {
        public static final int action_settings=0x7f070000;
        public static final int app_name=0x7f070001;
        public static final int confirm_load_anuleaza=0x7f070002;
        public static final int confirm_load_incarca=0x7f070003;
        public static final int confirm_load_titlu=0x7f070004;
        public static final int confirm_new_anuleaza=0x7f070005;
        public static final int confirm_new_incarca=0x7f070006;
        public static final int confirm_new_titlu=0x7f070007;
        public static final int confirm_save_anuleaza=0x7f070008;
        public static final int confirm_save_asteptare=0x7f070009;
        public static final int confirm_save_salveaza=0x7f07000a;
        public static final int confirm_save_titlu=0x7f07000b;
        public static final int demo_ending=0x7f07000c;
        public static final int hello_world=0x7f07000d;
        public static final int level_1_casa_vulcanilor=0x7f07000e;
        public static final int level_1_cifra_1=0x7f07000f;
        public static final int level_1_cifra_n=0x7f070010;
        public static final int level_1_cifra_x=0x7f070011;
        public static final int level_1_copacii=0x7f070012;
        public static final int level_1_ending=0x7f070013;
        public static final int level_1_foisorul=0x7f070014;
        public static final int level_1_gradina=0x7f070015;
        public static final int level_1_intro=0x7f070016;
        public static final int level_1_ladda=0x7f070017;
        public static final int level_1_poteca=0x7f070018;
        public static final int level_1_vulcanul=0x7f070019;
        public static final int level_2_intro=0x7f07001a;
        public static final int level_2_quizz1=0x7f07001b;
        public static final int level_2_quizz1_ra=0x7f07001c;
        public static final int level_2_quizz1_rb=0x7f07001d;
        public static final int level_2_quizz1_rc=0x7f07001e;
        public static final int level_2_quizz2=0x7f07001f;
        public static final int level_2_quizz2_ra=0x7f070020;
        public static final int level_2_quizz2_rb=0x7f070021;
        public static final int level_2_quizz2_rc=0x7f070022;
        public static final int level_2_quizz3=0x7f070023;
        public static final int level_2_quizz3_ra=0x7f070024;
        public static final int level_2_quizz3_rb=0x7f070025;
        public static final int level_2_quizz3_rc=0x7f070026;
        public static final int level_3_casa_jos=0x7f070027;
        public static final int level_3_casa_jos_des=0x7f070028;
        public static final int level_3_casa_pterozaur=0x7f070029;
        public static final int level_3_casa_pterozaur_des=0x7f07002a;
        public static final int level_3_casa_sus=0x7f07002b;
        public static final int level_3_casa_sus_des=0x7f07002c;
        public static final int level_3_ending=0x7f07002d;
        public static final int level_3_intro=0x7f07002e;
        public static final int level_3_la_dinozaur=0x7f07002f;
        public static final int level_3_la_dinozaur_des=0x7f070030;
        public static final int level_4_foisorul=0x7f070031;
        public static final int level_4_foisorul_des=0x7f070032;
        public static final int level_4_foisorul_volunt_1=0x7f070033;
        public static final int level_4_intro=0x7f070034;
        public static final int level_4_piatra_meteo_des=0x7f070036;
        public static final int level_4_piatra_meto=0x7f070037;
        public static final int level_4_pietre_ochi=0x7f070038;
        public static final int level_4_pietre_ochi_des=0x7f070039;
        public static final int level_4_simeza=0x7f07003a;
        public static final int level_4_simeza_des=0x7f07003b;
        public static final int msg_corect=0x7f07003c;
        public static final int msg_gresit=0x7f07003d;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
    }
}
