/*
 * Supplies an Iconics icon font. The nested Icon enum pairs each icon name with its character in
 * the fonts/driver.ttf asset. DriverFont exposes those pairs and the loaded Typeface through
 * ITypeface. The name-to-character map and the Typeface are static and built lazily on first
 * request, so every DriverFont instance shares them. Icon.getTypeface returns a DriverFont, which
 * links each icon back to this font.
 */
package com.t3.adriver.common;

import android.content.Context;
import android.graphics.Typeface;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;

public class DriverFont implements ITypeface {
   private static final String fontFileName = "driver.ttf";
   private static Typeface typeface;
   /**
    * Stays null until getCharacters fills it, then is shared by all instances.
    */
   private static HashMap<String, Character> iconMap;

   @Override
   public IIcon getIcon(String name) {
      // valueOf throws IllegalArgumentException for a name matching no constant and
      // NullPointerException for null, rather than returning null.
      return Icon.valueOf(name);
   }

   @Override
   public HashMap<String, Character> getCharacters() {
      // The map is filled locally and assigned only when complete, so iconMap is never set to a
      // partly built map; with the 47 constants it holds 47 entries.
      if (iconMap == null) {
         HashMap<String, Character> map = new HashMap<>();

         for (DriverFont.Icon icon : Icon.values()) {
            map.put(icon.name(), icon.codePoint);
         }

         iconMap = map;
      }

      return iconMap;
   }

   @Override
   public int getIconCount() {
      // Reads the map built by getCharacters, so getCharacters must have run first in this
      // process.
      return iconMap.size();
   }

   @Override
   public Collection<String> getIcons() {
      // Builds a new list on each call, in enum declaration order, so callers can change it
      // without touching the font's data.
      Collection<String> icons = new LinkedList<>();

      for (DriverFont.Icon icon : Icon.values()) {
         icons.add(icon.name());
      }

      return icons;
   }

   @Override
   public Typeface getTypeface(Context ctx) {
      // If createFromAsset throws, null is returned and typeface stays null, so the next call
      // tries the asset again rather than caching the failure.
      if (typeface == null) {
         try {
            typeface = Typeface.createFromAsset(ctx.getAssets(), "fonts/driver.ttf");
         } catch (Exception e) {
            return null;
         }
      }

      return typeface;
   }

   @Override
   public String getMappingPrefix() {
      // Iconics finds the font for an icon name by this prefix; every Icon constant name starts
      // with "public_", which begins with it.
      return "pub";
   }

   @Override
   public String getFontName() {
      return "DriverFont";
   }

   @Override
   public String getVersion() {
      return "1.0.0";
   }

   @Override
   public String getAuthor() {
      return "DriverFont";
   }

   @Override
   public String getUrl() {
      return "";
   }

   @Override
   public String getDescription() {
      return "";
   }

   @Override
   public String getLicense() {
      return "";
   }

   @Override
   public String getLicenseUrl() {
      return "";
   }

   /**
    * Each constant's name is the key that getIcon resolves through valueOf, and its codePoint is
    * the glyph character drawn from driver.ttf.
    */
   public static enum Icon implements IIcon {
      public_pic_dagou('\ue800'),
      public_btn_fanye_left('\ue801'),
      public_btn_fanye_right('\ue802'),
      public_call('\ue803'),
      public_call2('\ue804'),
      public_car('\ue805'),
      public_close('\ue806'),
      public_daohang('\ue807'),
      public_guizeshuoming_shang('\ue808'),
      public_guizeshuoming_xia('\ue809'),
      public_icon_bill('\ue80a'),
      public_icon_bukejian('\ue80b'),
      public_icon_date('\ue80c'),
      public_icon_edit('\ue80d'),
      public_icon_explain('\ue80e'),
      public_icon_go_white('\ue80f'),
      public_icon_help('\ue810'),
      public_icon_jiajiaguize('\ue811'),
      public_icon_kejian('\ue812'),
      public_icon_map1('\ue813'),
      public_icon_map2('\ue814'),
      public_icon_message_close('\ue815'),
      public_icon_message('\ue816'),
      public_icon_mima('\ue817'),
      public_icon_money_go('\ue818'),
      public_icon_money('\ue819'),
      public_icon_phone('\ue81a'),
      public_icon_set('\ue81b'),
      public_icon_shenfenzheng('\ue81c'),
      public_icon_xitong_message('\ue81d'),
      public_jiaodan_icon_dacha('\ue81e'),
      public_map_dingwei('\ue81f'),
      public_myicon_back('\ue820'),
      public_nav_icon_back_gray('\ue822'),
      public_nav_icon_back_white('\ue823'),
      public_nav_logo_gray('\ue825'),
      public_nav_logo_light('\ue826'),
      public_nowifi('\ue827'),
      public_pic_go('\ue829'),
      public_pic_weixinzhifu('\ue82c'),
      public_pic_zhifubao('\ue82d'),
      public_plane_gray('\ue82f'),
      public_qiehuan('\ue830'),
      public_time_gray('\ue833'),
      public_time_white('\ue834'),
      public_wangjimima_go('\ue835'),
      public_zhifuxinxi_dacha('\ue836');

      private static ITypeface iconTypeface;
      /**
       * This field is package-private so getCharacters can read it directly; the char passed to
       * the constructor is boxed into it.
       */
      Character codePoint;

      private Icon(char codePoint) {
         this.codePoint = codePoint;
      }

      @Override
      public String getFormattedName() {
         // Wraps the name in braces, for example public_close becomes "{public_close}".
         return "{" + this.name() + "}";
      }

      @Override
      public String getName() {
         return this.name();
      }

      @Override
      public char getCharacter() {
         return this.codePoint;
      }

      // Falls back to a fresh DriverFont when no typeface has been assigned
      @Override
      public ITypeface getTypeface() {
         return iconTypeface == null ? new DriverFont() : iconTypeface;
      }
   }
}
