/*
 * Resolves a layout id and an inflated root view to the binding object for that layout, and
 * translates between tag strings, layout ids and binding variable ids. A layout id is first turned
 * into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. That number chooses one switch
 * case, which checks the root view's tag string and either constructs the matching binding class
 * or throws. getLayoutId runs the other way, from a tag string to its layout id through
 * InnerLayoutIdLookup, and convertBrIdToString reads variable names from InnerBrLookup. All three
 * tables are filled once in static initializers and are only read after that by the methods of
 * this class.
 */
package com.ixdaro.yixi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.WebBindingImpl;
import app.databinding.AboutBindingImpl;
import app.databinding.AdBannerBinding;
import app.databinding.AdSettingBindingImpl;
import app.databinding.AppInfoBindingImpl;
import app.databinding.ProductItemBinding;
import app.databinding.ChapterDetailBindingImpl;
import app.databinding.ChapterItemBindingImpl;
import app.databinding.SubjectActivityBinding;
import app.databinding.AppBarSwipeListBinding;
import app.databinding.DarkSettingBinding;
import app.databinding.DeviceFragmentBindingImpl;
import app.databinding.ForgotFragmentBindingImpl;
import app.databinding.LanguageFragmentBinding;
import app.databinding.LanguageItemBindingImpl;
import app.databinding.ChapterActivityBinding;
import app.databinding.LoginAgreeBindingImpl;
import app.databinding.LoginCodeBindingImpl;
import app.databinding.LoginDeviceItemBinding;
import app.databinding.LoginFragmentBinding;
import app.databinding.MainBinding;
import app.databinding.MineItemsBindingImpl;
import app.databinding.MineFragmentBinding;
import app.databinding.MineInfoFragmentBinding;
import app.databinding.NickNameBindingImpl;
import app.databinding.PasswordBindingImpl;
import app.databinding.PermissionBindingImpl;
import app.databinding.PermissionItemBinding;
import app.databinding.PhoneEditBinding;
import app.databinding.PhoneLoginBinding;
import app.databinding.RegisterBindingImpl;
import app.databinding.SecurityBinding;
import app.databinding.SettingFragmentBindingImpl;
import app.databinding.ShareFragmentBindingImpl;
import app.databinding.MineActivityBinding;
import app.databinding.StatusListFragmentBinding;
import app.databinding.SubjectBriefBinding;
import app.databinding.SubjectCardBinding;
import app.databinding.VideoListBindingImpl;
import app.databinding.SubjectDetailBindingImpl;
import app.databinding.SubjectVideoDetailBinding;
import app.databinding.SwipeListBinding;
import app.databinding.UpdatePhoneBinding;
import app.databinding.UpdateUsernameBinding;
import app.databinding.UsernameEditBindingImpl;
import app.databinding.VideoItemBinding;

/**
 * Extends DataBinderMapper so it can be asked for bindings. Each lookup answers only for the 46
 * layouts and 12 variable names listed here, and gives null or 0 for anything else. A listed
 * layout whose root view lacks a tag makes both getDataBinder overloads throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 46 with no gaps or repeats. They must stay above 0, because
   * getDataBinder treats 0 as the value SparseIntArray returns for a layout it does not hold. A
   * repeated value would not compile as two case labels in the switch.
   */
  private static final int LAYOUT_ACTIVITYCHAPTER = 1;

  private static final int LAYOUT_ACTIVITYLOGINNAV = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYMINENAV = 4;

  private static final int LAYOUT_ACTIVITYSPLASH = 5;

  private static final int LAYOUT_ACTIVITYSUBJECT = 6;

  private static final int LAYOUT_ACTIVITYWEB = 7;

  /**
   * Values 8 to 14 cover the adapter_ layouts. Like the rest, each number is used both as a table
   * value in the static block and as a case label in getDataBinder, so the two must be changed
   * together.
   */
  private static final int LAYOUT_ADAPTERCHAPTER = 8;

  private static final int LAYOUT_ADAPTERLANGUAGE = 9;

  private static final int LAYOUT_ADAPTERLOGINDEVICE = 10;

  private static final int LAYOUT_ADAPTERPERMISSION = 11;

  private static final int LAYOUT_ADAPTERPRODUCT = 12;

  private static final int LAYOUT_ADAPTERSUBJECT = 13;

  private static final int LAYOUT_ADAPTERVIDEOLIST = 14;

  /**
   * From here to 45 the numbers cover the fragment_ layouts, in the same alphabetical order of
   * layout names as the activity_ and adapter_ groups above.
   */
  private static final int LAYOUT_FRAGMENTABOUT = 15;

  private static final int LAYOUT_FRAGMENTAD = 16;

  private static final int LAYOUT_FRAGMENTAPP = 17;

  private static final int LAYOUT_FRAGMENTCHAPTER = 18;

  private static final int LAYOUT_FRAGMENTCHAPTERDETAIL = 19;

  private static final int LAYOUT_FRAGMENTCODE = 20;

  private static final int LAYOUT_FRAGMENTDARK = 21;

  private static final int LAYOUT_FRAGMENTDEVICE = 22;

  private static final int LAYOUT_FRAGMENTFORGOT = 23;

  private static final int LAYOUT_FRAGMENTLANGUAGE = 24;

  private static final int LAYOUT_FRAGMENTLOGIN = 25;

  private static final int LAYOUT_FRAGMENTMINE = 26;

  private static final int LAYOUT_FRAGMENTMINEINFO = 27;

  private static final int LAYOUT_FRAGMENTMINENICKNAME = 28;

  private static final int LAYOUT_FRAGMENTPERMISSION = 29;

  private static final int LAYOUT_FRAGMENTPHONE = 30;

  private static final int LAYOUT_FRAGMENTPHONEEDIT = 31;

  private static final int LAYOUT_FRAGMENTPRODUCT = 32;

  private static final int LAYOUT_FRAGMENTREGISTER = 33;

  private static final int LAYOUT_FRAGMENTSECURITY = 34;

  private static final int LAYOUT_FRAGMENTSETTING = 35;

  private static final int LAYOUT_FRAGMENTSHARE = 36;

  private static final int LAYOUT_FRAGMENTSUBJECT = 37;

  private static final int LAYOUT_FRAGMENTSUBJECTBRIEF = 38;

  private static final int LAYOUT_FRAGMENTSUBJECTDETAIL = 39;

  private static final int LAYOUT_FRAGMENTSUBJECTVIDEO = 40;

  private static final int LAYOUT_FRAGMENTSUBJECTVIDEOLIST = 41;

  private static final int LAYOUT_FRAGMENTUPDATEPASSWORD = 42;

  private static final int LAYOUT_FRAGMENTUPDATEPHONE = 43;

  private static final int LAYOUT_FRAGMENTUPDATEUSERNAME = 44;

  private static final int LAYOUT_FRAGMENTUSERNAMEEDIT = 45;

  /**
   * The one include_ layout takes the highest number, 46, which is also the count passed as the
   * initial capacity of both layout lookup tables.
   */
  private static final int LAYOUT_INCLUDEMINEITEMS = 46;

  /**
   * Maps each R.layout value to its local number. The initial capacity of 46 equals the number of
   * puts below, so the table should not need to grow while the static block runs.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(46);

  static {
    // Each put pairs a layout with its local number. A layout left out of this block makes
    // getDataBinder return null for it even if the switch has a case for it, since the lookup then
    // yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chapter, LAYOUT_ACTIVITYCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_nav, LAYOUT_ACTIVITYLOGINNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_nav, LAYOUT_ACTIVITYMINENAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subject, LAYOUT_ACTIVITYSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chapter, LAYOUT_ADAPTERCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_language, LAYOUT_ADAPTERLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_login_device, LAYOUT_ADAPTERLOGINDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_permission, LAYOUT_ADAPTERPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_product, LAYOUT_ADAPTERPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_subject, LAYOUT_ADAPTERSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_video_list, LAYOUT_ADAPTERVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ad, LAYOUT_FRAGMENTAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app, LAYOUT_FRAGMENTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chapter, LAYOUT_FRAGMENTCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chapter_detail, LAYOUT_FRAGMENTCHAPTERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_code, LAYOUT_FRAGMENTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dark, LAYOUT_FRAGMENTDARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device, LAYOUT_FRAGMENTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot, LAYOUT_FRAGMENTFORGOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language, LAYOUT_FRAGMENTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_info, LAYOUT_FRAGMENTMINEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_nickname, LAYOUT_FRAGMENTMINENICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_permission, LAYOUT_FRAGMENTPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone, LAYOUT_FRAGMENTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_edit, LAYOUT_FRAGMENTPHONEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product, LAYOUT_FRAGMENTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_security, LAYOUT_FRAGMENTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share, LAYOUT_FRAGMENTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subject, LAYOUT_FRAGMENTSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subject_brief, LAYOUT_FRAGMENTSUBJECTBRIEF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subject_detail, LAYOUT_FRAGMENTSUBJECTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subject_video, LAYOUT_FRAGMENTSUBJECTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subject_video_list, LAYOUT_FRAGMENTSUBJECTVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_password, LAYOUT_FRAGMENTUPDATEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_phone, LAYOUT_FRAGMENTUPDATEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_username, LAYOUT_FRAGMENTUPDATEUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_username_edit, LAYOUT_FRAGMENTUSERNAMEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_mine_items, LAYOUT_INCLUDEMINEITEMS);
  }

  /**
   * Builds a new list on each call holding one further mapper, so a caller that keeps or changes
   * the returned list does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the one mapper added below (BaseRecyclerViewAdapterHelper 3.0.14
    // ships no mapper of its own).
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // This mapper handles layouts and binding adapters that come from library modules. Removing
    // it means layouts from that module are no longer resolved through this chain.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view in three steps: the layout id becomes a local
   * number, the view's tag is checked for presence, and the switch case for that number compares
   * the tag with its expected string and constructs the binding. Only layout ids listed in the
   * static block reach the last two steps. Any other id returns null without the tag being read,
   * so an untagged view is not rejected for those layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for a key it does not hold, and no local number is 0, so this
    // test separates listed layouts from all others. For example, a layout id never put in the
    // table yields 0 and skips straight to the final return.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be listed, and it must be present before
      // any case runs. A null tag fails here with a RuntimeException rather than with the
      // per-layout message below.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case expects the tag layout/<name>_0 built from its layout name. For instance,
      // R.layout.fragment_login maps to 25, so case LAYOUT_FRAGMENTLOGIN runs. A tag of
      // layout/fragment_login_0 returns a new LoginFragmentBinding, while any other tag, such as
      // one for a different layout, throws IllegalArgumentException naming fragment_login and the
      // tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHAPTER: {
          // The literal is compared with equals, so a tag that is not a String, or a String with
          // any other text, fails the test and falls through to the throw. The tag is already
          // known not to be null at this point.
          if ("layout/activity_chapter_0".equals(tag)) {
            return new ChapterActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chapter is invalid. Received: " + tag);
        }
        // The binding class chosen for a layout does not always share its name. activity_login_nav
        // builds LoginAgreeBindingImpl, and activity_splash below builds AdBannerBinding. Swapping
        // or renaming a binding class therefore means finding the case by layout name, not by
        // class name.
        case  LAYOUT_ACTIVITYLOGINNAV: {
          if ("layout/activity_login_nav_0".equals(tag)) {
            return new LoginAgreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_nav is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINENAV: {
          if ("layout/activity_mine_nav_0".equals(tag)) {
            return new MineActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_nav is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new AdBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBJECT: {
          if ("layout/activity_subject_0".equals(tag)) {
            return new SubjectActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subject is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new WebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        // The adapter_ cases follow the same pattern. Each one either returns a new binding for
        // the tagged view or throws, and none falls through to the next case.
        case  LAYOUT_ADAPTERCHAPTER: {
          if ("layout/adapter_chapter_0".equals(tag)) {
            return new ChapterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLANGUAGE: {
          if ("layout/adapter_language_0".equals(tag)) {
            return new LanguageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLOGINDEVICE: {
          if ("layout/adapter_login_device_0".equals(tag)) {
            return new LoginDeviceItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_login_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPERMISSION: {
          if ("layout/adapter_permission_0".equals(tag)) {
            return new PermissionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPRODUCT: {
          if ("layout/adapter_product_0".equals(tag)) {
            return new ProductItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSUBJECT: {
          if ("layout/adapter_subject_0".equals(tag)) {
            return new SubjectCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_subject is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERVIDEOLIST: {
          if ("layout/adapter_video_list_0".equals(tag)) {
            return new VideoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_video_list is invalid. Received: " + tag);
        }
        // From here every fragment_ case has the same form. A new layout needs a constant, a put
        // in the static block, a tag entry in InnerLayoutIdLookup and a case here. Leaving out any
        // of these makes one of the lookups fail for that layout.
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new AboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAD: {
          if ("layout/fragment_ad_0".equals(tag)) {
            return new AdSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPP: {
          if ("layout/fragment_app_0".equals(tag)) {
            return new AppInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAPTER: {
          if ("layout/fragment_chapter_0".equals(tag)) {
            return new SwipeListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAPTERDETAIL: {
          if ("layout/fragment_chapter_detail_0".equals(tag)) {
            return new ChapterDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chapter_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCODE: {
          if ("layout/fragment_code_0".equals(tag)) {
            return new LoginCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDARK: {
          if ("layout/fragment_dark_0".equals(tag)) {
            return new DarkSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dark is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICE: {
          if ("layout/fragment_device_0".equals(tag)) {
            return new DeviceFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOT: {
          if ("layout/fragment_forgot_0".equals(tag)) {
            return new ForgotFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANGUAGE: {
          if ("layout/fragment_language_0".equals(tag)) {
            return new LanguageFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new LoginFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new MineFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINEINFO: {
          if ("layout/fragment_mine_info_0".equals(tag)) {
            return new MineInfoFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINENICKNAME: {
          if ("layout/fragment_mine_nickname_0".equals(tag)) {
            return new NickNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERMISSION: {
          if ("layout/fragment_permission_0".equals(tag)) {
            return new PermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHONE: {
          if ("layout/fragment_phone_0".equals(tag)) {
            return new PhoneLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHONEEDIT: {
          if ("layout/fragment_phone_edit_0".equals(tag)) {
            return new PhoneEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCT: {
          if ("layout/fragment_product_0".equals(tag)) {
            return new AppBarSwipeListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new RegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSECURITY: {
          if ("layout/fragment_security_0".equals(tag)) {
            return new SecurityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_security is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new SettingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARE: {
          if ("layout/fragment_share_0".equals(tag)) {
            return new ShareFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBJECT: {
          if ("layout/fragment_subject_0".equals(tag)) {
            return new StatusListFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subject is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBJECTBRIEF: {
          if ("layout/fragment_subject_brief_0".equals(tag)) {
            return new SubjectBriefBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subject_brief is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBJECTDETAIL: {
          if ("layout/fragment_subject_detail_0".equals(tag)) {
            return new SubjectDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subject_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBJECTVIDEO: {
          if ("layout/fragment_subject_video_0".equals(tag)) {
            return new SubjectVideoDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subject_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBJECTVIDEOLIST: {
          if ("layout/fragment_subject_video_list_0".equals(tag)) {
            return new VideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subject_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEPASSWORD: {
          if ("layout/fragment_update_password_0".equals(tag)) {
            return new PasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEPHONE: {
          if ("layout/fragment_update_phone_0".equals(tag)) {
            return new UpdatePhoneBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEUSERNAME: {
          if ("layout/fragment_update_username_0".equals(tag)) {
            return new UpdateUsernameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_username is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERNAMEEDIT: {
          if ("layout/fragment_username_edit_0".equals(tag)) {
            return new UsernameEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_username_edit is invalid. Received: " + tag);
        }
        // The include_mine_items case is the last one. Its tag check works like the others, so a
        // view from this layout must also carry the exact tag to be bound here.
        case  LAYOUT_INCLUDEMINEITEMS: {
          if ("layout/include_mine_items_0".equals(tag)) {
            return new MineItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_mine_items is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, or when it is but no
    // case handles its number. Every case that runs returns or throws before this point.
    return null;
  }

  /**
   * Handles a layout given as several root views. It returns null when the array is null or empty,
   * and also on every other path that does not throw, so it never builds a binding. Its only other
   * effect is to require a tag on the first view of a listed layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup and the same test against 0 as the single-view method, so only listed
    // layouts have their first view's tag checked.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read. The other views in the array are neither checked nor used.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No merge-root layouts exist, so only the root tag is validated.
    }
    return null;
  }

  /**
   * Turns a tag string into its layout id, the reverse of the tag checks in getDataBinder. A null
   * tag returns 0 before the map is touched, and a tag not in the map also returns 0, so 0 stands
   * for "no layout" in both cases.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds Integer values, so a missing key gives null, which is tested before unboxing
    // to avoid a NullPointerException. For example, layout/fragment_ad_0 gives
    // R.layout.fragment_ad, while layout/fragment_ad_1 gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name stored for a numeric id, or null when the id is outside 0 to 11,
   * because SparseArray.get returns null for a missing key. For example, 11 gives viewModel and 12
   * gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The names of the binding variables, indexed by the ids the bindings pass to
   * notifyPropertyChanged and setVariable.
   */
  private static class InnerBrLookup {
    /**
     * The capacity 12 matches the twelve entries put below, ids 0 through 11 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Id 0 is stored under the name _all, set apart from the eleven named variables that follow
      // it.
      sKeys.put(0, "_all");
      sKeys.put(1, "appWeb");
      sKeys.put(2, "chapter");
      sKeys.put(3, "languageVo");
      sKeys.put(4, "loginDevice");
      sKeys.put(5, "permission");
      sKeys.put(6, "subject");
      sKeys.put(7, "video");
      sKeys.put(8, "fragment");
      sKeys.put(9, "count");
      sKeys.put(10, "url");
      sKeys.put(11, "viewModel");
    }
  }

  /**
   * Holds the tag strings the views carry and the layout id each one stands for. The keys must
   * equal, character for character, the literals that getDataBinder compares with, or getLayoutId
   * and getDataBinder would disagree about a layout.
   */
  public static class InnerLayoutIdLookup {
    /**
     * With 46 as the requested capacity, HashMap rounds its table up to 64 slots and, at the
     * default load factor of 0.75, resizes only after 48 entries. The 46 puts below therefore fit
     * without a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);

    static {
      // Each key ends in _0 and carries the layout name. Each value is the same R.layout value
      // that the outer static block maps to a local number, so a tag followed through getLayoutId
      // and then getDataBinder reaches the case whose literal is that same tag.
      sKeys.put("layout/activity_chapter_0", R.layout.activity_chapter);
      sKeys.put("layout/activity_login_nav_0", R.layout.activity_login_nav);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_mine_nav_0", R.layout.activity_mine_nav);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_subject_0", R.layout.activity_subject);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/adapter_chapter_0", R.layout.adapter_chapter);
      sKeys.put("layout/adapter_language_0", R.layout.adapter_language);
      sKeys.put("layout/adapter_login_device_0", R.layout.adapter_login_device);
      sKeys.put("layout/adapter_permission_0", R.layout.adapter_permission);
      sKeys.put("layout/adapter_product_0", R.layout.adapter_product);
      sKeys.put("layout/adapter_subject_0", R.layout.adapter_subject);
      sKeys.put("layout/adapter_video_list_0", R.layout.adapter_video_list);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_ad_0", R.layout.fragment_ad);
      sKeys.put("layout/fragment_app_0", R.layout.fragment_app);
      sKeys.put("layout/fragment_chapter_0", R.layout.fragment_chapter);
      sKeys.put("layout/fragment_chapter_detail_0", R.layout.fragment_chapter_detail);
      sKeys.put("layout/fragment_code_0", R.layout.fragment_code);
      sKeys.put("layout/fragment_dark_0", R.layout.fragment_dark);
      sKeys.put("layout/fragment_device_0", R.layout.fragment_device);
      sKeys.put("layout/fragment_forgot_0", R.layout.fragment_forgot);
      sKeys.put("layout/fragment_language_0", R.layout.fragment_language);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_mine_info_0", R.layout.fragment_mine_info);
      sKeys.put("layout/fragment_mine_nickname_0", R.layout.fragment_mine_nickname);
      sKeys.put("layout/fragment_permission_0", R.layout.fragment_permission);
      sKeys.put("layout/fragment_phone_0", R.layout.fragment_phone);
      sKeys.put("layout/fragment_phone_edit_0", R.layout.fragment_phone_edit);
      sKeys.put("layout/fragment_product_0", R.layout.fragment_product);
      sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
      sKeys.put("layout/fragment_security_0", R.layout.fragment_security);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_share_0", R.layout.fragment_share);
      sKeys.put("layout/fragment_subject_0", R.layout.fragment_subject);
      sKeys.put("layout/fragment_subject_brief_0", R.layout.fragment_subject_brief);
      sKeys.put("layout/fragment_subject_detail_0", R.layout.fragment_subject_detail);
      sKeys.put("layout/fragment_subject_video_0", R.layout.fragment_subject_video);
      sKeys.put("layout/fragment_subject_video_list_0", R.layout.fragment_subject_video_list);
      sKeys.put("layout/fragment_update_password_0", R.layout.fragment_update_password);
      sKeys.put("layout/fragment_update_phone_0", R.layout.fragment_update_phone);
      sKeys.put("layout/fragment_update_username_0", R.layout.fragment_update_username);
      sKeys.put("layout/fragment_username_edit_0", R.layout.fragment_username_edit);
      sKeys.put("layout/include_mine_items_0", R.layout.include_mine_items);
    }
  }
}
