/*
 * Gives the home screen's code typed, non-null references to every view it needs from one layout
 * whose root is a CoordinatorLayout. Each inflate overload inflates that layout and hands its root
 * to bind, the only path to the private constructor. bind looks up each required child in a fixed
 * order, wraps the two ad banner subviews in their own binding objects, and throws on the first
 * view not found, so a returned binding has every field set. The fields are public and final, so
 * callers read views directly and cannot reassign them.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

import ir.ralrenia.android.R;
import ir.ralrenia.android.helper.View.AAMaterialButton;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the inflated root to CoordinatorLayout,
   * which throws ClassCastException if the layout's root is any other type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds a nested binding for the included banner rather than a View; the banner's root view is
   * reached through that binding's getRoot.
   */
  @NonNull
  public final AdsHomeBannerBinding adsHomeBanner;

  @NonNull
  public final AdsHomeBottomBannerBinding adsHomeBottomBanner;

  /**
   * The grant buttons use the app's AAMaterialButton type, so the XML for these IDs must produce
   * that class or the typed lookup in bind fails at the assignment.
   */
  @NonNull
  public final AAMaterialButton btnGrantBatteryPermission;

  @NonNull
  public final AAMaterialButton btnGrantNotification;

  @NonNull
  public final AAMaterialButton btnGrantOverlays;

  @NonNull
  public final AAMaterialButton btnGrantXiaomi;

  @NonNull
  public final LinearLayout cardAverage;

  @NonNull
  public final CardView cardBattery;

  @NonNull
  public final LinearLayout cardCheckbook;

  @NonNull
  public final CardView cardDate;

  @NonNull
  public final LinearLayout cardInquri;

  @NonNull
  public final CardView cardNotificaiton;

  @NonNull
  public final CardView cardOverLays;

  @NonNull
  public final LinearLayout cardReport;

  @NonNull
  public final CardView cardXiaomi;

  @NonNull
  public final CardView cartMonth;

  @NonNull
  public final BarChart chartBar;

  @NonNull
  public final LineChart chartLine;

  @NonNull
  public final PieChart chartPie;

  @NonNull
  public final AppCompatImageView imageAlert1;

  @NonNull
  public final AppCompatImageView imageAlert2;

  @NonNull
  public final AppCompatImageView imageView119;

  /**
   * Typed as plain View, so only View methods are available on it without a cast, whatever widget
   * the layout puts under this ID.
   */
  @NonNull
  public final View imageView23;

  @NonNull
  public final ImageButton imgAfter;

  @NonNull
  public final AppCompatImageView imgAlertXiaomi;

  @NonNull
  public final ImageButton imgBefor;

  @NonNull
  public final ImageButton imgChart;

  @NonNull
  public final ImageButton imgMore;

  @NonNull
  public final ImageView imgNoCheck;

  @NonNull
  public final ImageButton imgShowFull;

  @NonNull
  public final CardView piaAndLineChart;

  @NonNull
  public final ProgressBar prgChart;

  @NonNull
  public final RecyclerView rcThisMonth;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextSwitcher swhMonth;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView txtDescBackLocation;

  @NonNull
  public final AppCompatTextView txtDescNotification;

  @NonNull
  public final AppCompatTextView txtGet;

  @NonNull
  public final AppCompatTextView txtGetsAmountMonth;

  @NonNull
  public final AppCompatTextView txtOverlaysdesc;

  @NonNull
  public final AppCompatTextView txtPay;

  @NonNull
  public final AppCompatTextView txtPaysAmountMonth;

  @NonNull
  public final AppCompatTextView txtPiaChart;

  @NonNull
  public final AppCompatTextView txtToday;

  @NonNull
  public final AppCompatTextView txtTotalGets;

  @NonNull
  public final AppCompatTextView txtTotalPay;

  @NonNull
  public final AppCompatTextView txtVersion;

  @NonNull
  public final AppCompatTextView txtXiaomiDesc;

  @NonNull
  public final LinearLayout viewDetailMonth;

  @NonNull
  public final LinearLayout viewNoData;

  /**
   * Takes every view already found and checks nothing, so only bind, which has verified each one,
   * creates instances; private access keeps it that way.
   */
  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AdsHomeBannerBinding adsHomeBanner,
      @NonNull AdsHomeBottomBannerBinding adsHomeBottomBanner,
      @NonNull AAMaterialButton btnGrantBatteryPermission,
      @NonNull AAMaterialButton btnGrantNotification, @NonNull AAMaterialButton btnGrantOverlays,
      @NonNull AAMaterialButton btnGrantXiaomi, @NonNull LinearLayout cardAverage,
      @NonNull CardView cardBattery, @NonNull LinearLayout cardCheckbook, @NonNull CardView cardDate,
      @NonNull LinearLayout cardInquri, @NonNull CardView cardNotificaiton,
      @NonNull CardView cardOverLays, @NonNull LinearLayout cardReport,
      @NonNull CardView cardXiaomi, @NonNull CardView cartMonth, @NonNull BarChart chartBar,
      @NonNull LineChart chartLine, @NonNull PieChart chartPie, @NonNull AppCompatImageView imageAlert1,
      @NonNull AppCompatImageView imageAlert2, @NonNull AppCompatImageView imageView119,
      @NonNull View imageView23, @NonNull ImageButton imgAfter,
      @NonNull AppCompatImageView imgAlertXiaomi, @NonNull ImageButton imgBefor,
      @NonNull ImageButton imgChart, @NonNull ImageButton imgMore, @NonNull ImageView imgNoCheck,
      @NonNull ImageButton imgShowFull, @NonNull CardView piaAndLineChart,
      @NonNull ProgressBar prgChart, @NonNull RecyclerView rcThisMonth,
      @NonNull NestedScrollView scrollView, @NonNull TextSwitcher swhMonth,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppCompatTextView txtDescBackLocation,
      @NonNull AppCompatTextView txtDescNotification, @NonNull AppCompatTextView txtGet,
      @NonNull AppCompatTextView txtGetsAmountMonth, @NonNull AppCompatTextView txtOverlaysdesc,
      @NonNull AppCompatTextView txtPay, @NonNull AppCompatTextView txtPaysAmountMonth,
      @NonNull AppCompatTextView txtPiaChart, @NonNull AppCompatTextView txtToday,
      @NonNull AppCompatTextView txtTotalGets, @NonNull AppCompatTextView txtTotalPay,
      @NonNull AppCompatTextView txtVersion, @NonNull AppCompatTextView txtXiaomiDesc,
      @NonNull LinearLayout viewDetailMonth, @NonNull LinearLayout viewNoData) {
    // Plain assignments only; no view is read or altered, so building a binding has no side effect
    // on the hierarchy.
    this.rootView = rootView;
    this.adsHomeBanner = adsHomeBanner;
    this.adsHomeBottomBanner = adsHomeBottomBanner;
    this.btnGrantBatteryPermission = btnGrantBatteryPermission;
    this.btnGrantNotification = btnGrantNotification;
    this.btnGrantOverlays = btnGrantOverlays;
    this.btnGrantXiaomi = btnGrantXiaomi;
    this.cardAverage = cardAverage;
    this.cardBattery = cardBattery;
    this.cardCheckbook = cardCheckbook;
    this.cardDate = cardDate;
    this.cardInquri = cardInquri;
    this.cardNotificaiton = cardNotificaiton;
    this.cardOverLays = cardOverLays;
    this.cardReport = cardReport;
    this.cardXiaomi = cardXiaomi;
    this.cartMonth = cartMonth;
    this.chartBar = chartBar;
    this.chartLine = chartLine;
    this.chartPie = chartPie;
    this.imageAlert1 = imageAlert1;
    this.imageAlert2 = imageAlert2;
    this.imageView119 = imageView119;
    this.imageView23 = imageView23;
    this.imgAfter = imgAfter;
    this.imgAlertXiaomi = imgAlertXiaomi;
    this.imgBefor = imgBefor;
    this.imgChart = imgChart;
    this.imgMore = imgMore;
    this.imgNoCheck = imgNoCheck;
    this.imgShowFull = imgShowFull;
    this.piaAndLineChart = piaAndLineChart;
    this.prgChart = prgChart;
    this.rcThisMonth = rcThisMonth;
    this.scrollView = scrollView;
    this.swhMonth = swhMonth;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtDescBackLocation = txtDescBackLocation;
    this.txtDescNotification = txtDescNotification;
    this.txtGet = txtGet;
    this.txtGetsAmountMonth = txtGetsAmountMonth;
    this.txtOverlaysdesc = txtOverlaysdesc;
    this.txtPay = txtPay;
    this.txtPaysAmountMonth = txtPaysAmountMonth;
    this.txtPiaChart = txtPiaChart;
    this.txtToday = txtToday;
    this.txtTotalGets = txtTotalGets;
    this.txtTotalPay = txtTotalPay;
    this.txtVersion = txtVersion;
    this.txtXiaomiDesc = txtXiaomiDesc;
    this.viewDetailMonth = viewDetailMonth;
    this.viewNoData = viewNoData;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root passed to bind, with the return type narrowed from View to
    // CoordinatorLayout through a covariant override of the ViewBinding method.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no parent layout parameters and is attached
    // nowhere; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind needs to cast,
    // rather than the parent; the parent still supplies layout parameters. Attaching happens
    // separately below, and attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found; lookups run in listed order, so when several are absent the message names the first,
    // e.g. with chartBar and chartPie both missing, id stays R.id.chartBar.
    missingId: {
      id = R.id.ads_home_banner;
      // findChildViewById searches below rootView, not rootView itself, and returns null rather
      // than throwing when no view has that ID, which the null check turns into a break out of the
      // block.
      View adsHomeBanner = ViewBindings.findChildViewById(rootView, id);
      if (adsHomeBanner == null) {
        break missingId;
      }
      // The included banner is found as a plain View and then wrapped, so the field holds a
      // binding object rather than the view.
      AdsHomeBannerBinding binding_adsHomeBanner = AdsHomeBannerBinding.bind(adsHomeBanner);

      id = R.id.ads_home_bottom_banner;
      View adsHomeBottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (adsHomeBottomBanner == null) {
        break missingId;
      }
      // Both nested bindings are created before any later lookup, so they are built even when a
      // later view turns out missing and bind throws.
      AdsHomeBottomBannerBinding binding_adsHomeBottomBanner = AdsHomeBottomBannerBinding.bind(adsHomeBottomBanner);

      id = R.id.btnGrantBatteryPermission;
      // The result type is inferred from the variable, so a view with this ID that is not an
      // AAMaterialButton throws ClassCastException here instead of taking the missing-ID path.
      AAMaterialButton btnGrantBatteryPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnGrantBatteryPermission == null) {
        break missingId;
      }

      id = R.id.btnGrantNotification;
      AAMaterialButton btnGrantNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnGrantNotification == null) {
        break missingId;
      }

      id = R.id.btnGrantOverlays;
      AAMaterialButton btnGrantOverlays = ViewBindings.findChildViewById(rootView, id);
      if (btnGrantOverlays == null) {
        break missingId;
      }

      id = R.id.btnGrantXiaomi;
      AAMaterialButton btnGrantXiaomi = ViewBindings.findChildViewById(rootView, id);
      if (btnGrantXiaomi == null) {
        break missingId;
      }

      id = R.id.cardAverage;
      LinearLayout cardAverage = ViewBindings.findChildViewById(rootView, id);
      if (cardAverage == null) {
        break missingId;
      }

      id = R.id.cardBattery;
      CardView cardBattery = ViewBindings.findChildViewById(rootView, id);
      if (cardBattery == null) {
        break missingId;
      }

      id = R.id.cardCheckbook;
      LinearLayout cardCheckbook = ViewBindings.findChildViewById(rootView, id);
      if (cardCheckbook == null) {
        break missingId;
      }

      id = R.id.cardDate;
      CardView cardDate = ViewBindings.findChildViewById(rootView, id);
      if (cardDate == null) {
        break missingId;
      }

      id = R.id.cardInquri;
      LinearLayout cardInquri = ViewBindings.findChildViewById(rootView, id);
      if (cardInquri == null) {
        break missingId;
      }

      id = R.id.cardNotificaiton;
      CardView cardNotificaiton = ViewBindings.findChildViewById(rootView, id);
      if (cardNotificaiton == null) {
        break missingId;
      }

      id = R.id.cardOverLays;
      CardView cardOverLays = ViewBindings.findChildViewById(rootView, id);
      if (cardOverLays == null) {
        break missingId;
      }

      id = R.id.cardReport;
      LinearLayout cardReport = ViewBindings.findChildViewById(rootView, id);
      if (cardReport == null) {
        break missingId;
      }

      id = R.id.cardXiaomi;
      CardView cardXiaomi = ViewBindings.findChildViewById(rootView, id);
      if (cardXiaomi == null) {
        break missingId;
      }

      id = R.id.cartMonth;
      CardView cartMonth = ViewBindings.findChildViewById(rootView, id);
      if (cartMonth == null) {
        break missingId;
      }

      id = R.id.chartBar;
      BarChart chartBar = ViewBindings.findChildViewById(rootView, id);
      if (chartBar == null) {
        break missingId;
      }

      id = R.id.chartLine;
      LineChart chartLine = ViewBindings.findChildViewById(rootView, id);
      if (chartLine == null) {
        break missingId;
      }

      id = R.id.chartPie;
      PieChart chartPie = ViewBindings.findChildViewById(rootView, id);
      if (chartPie == null) {
        break missingId;
      }

      id = R.id.image_alert1;
      AppCompatImageView imageAlert1 = ViewBindings.findChildViewById(rootView, id);
      if (imageAlert1 == null) {
        break missingId;
      }

      id = R.id.image_alert2;
      AppCompatImageView imageAlert2 = ViewBindings.findChildViewById(rootView, id);
      if (imageAlert2 == null) {
        break missingId;
      }

      id = R.id.imageView119;
      AppCompatImageView imageView119 = ViewBindings.findChildViewById(rootView, id);
      if (imageView119 == null) {
        break missingId;
      }

      id = R.id.imageView23;
      // Declared as View, this lookup accepts any widget under imageView23, so it fails only on
      // absence, never on type.
      View imageView23 = ViewBindings.findChildViewById(rootView, id);
      if (imageView23 == null) {
        break missingId;
      }

      // Field names are camel-cased from IDs such as img_after, so searching for the field name
      // will not find the ID in the layout XML.
      id = R.id.img_after;
      ImageButton imgAfter = ViewBindings.findChildViewById(rootView, id);
      if (imgAfter == null) {
        break missingId;
      }

      id = R.id.img_alert_Xiaomi;
      AppCompatImageView imgAlertXiaomi = ViewBindings.findChildViewById(rootView, id);
      if (imgAlertXiaomi == null) {
        break missingId;
      }

      id = R.id.img_befor;
      ImageButton imgBefor = ViewBindings.findChildViewById(rootView, id);
      if (imgBefor == null) {
        break missingId;
      }

      id = R.id.img_chart;
      ImageButton imgChart = ViewBindings.findChildViewById(rootView, id);
      if (imgChart == null) {
        break missingId;
      }

      id = R.id.imgMore;
      ImageButton imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.imgNoCheck;
      ImageView imgNoCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgNoCheck == null) {
        break missingId;
      }

      id = R.id.img_showFull;
      ImageButton imgShowFull = ViewBindings.findChildViewById(rootView, id);
      if (imgShowFull == null) {
        break missingId;
      }

      id = R.id.piaAndLineChart;
      CardView piaAndLineChart = ViewBindings.findChildViewById(rootView, id);
      if (piaAndLineChart == null) {
        break missingId;
      }

      id = R.id.prg_chart;
      ProgressBar prgChart = ViewBindings.findChildViewById(rootView, id);
      if (prgChart == null) {
        break missingId;
      }

      id = R.id.rcThisMonth;
      // Only located here; the binding sets no adapter or layout manager on it.
      RecyclerView rcThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (rcThisMonth == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swh_month;
      TextSwitcher swhMonth = ViewBindings.findChildViewById(rootView, id);
      if (swhMonth == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txtDescBackLocation;
      AppCompatTextView txtDescBackLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtDescBackLocation == null) {
        break missingId;
      }

      id = R.id.txtDescNotification;
      AppCompatTextView txtDescNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtDescNotification == null) {
        break missingId;
      }

      id = R.id.txt_get;
      AppCompatTextView txtGet = ViewBindings.findChildViewById(rootView, id);
      if (txtGet == null) {
        break missingId;
      }

      id = R.id.txt_gets_amount_month;
      AppCompatTextView txtGetsAmountMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtGetsAmountMonth == null) {
        break missingId;
      }

      id = R.id.txtOverlaysdesc;
      AppCompatTextView txtOverlaysdesc = ViewBindings.findChildViewById(rootView, id);
      if (txtOverlaysdesc == null) {
        break missingId;
      }

      id = R.id.txt_pay;
      AppCompatTextView txtPay = ViewBindings.findChildViewById(rootView, id);
      if (txtPay == null) {
        break missingId;
      }

      id = R.id.txt_pays_amount_month;
      AppCompatTextView txtPaysAmountMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtPaysAmountMonth == null) {
        break missingId;
      }

      id = R.id.txt_pia_chart;
      AppCompatTextView txtPiaChart = ViewBindings.findChildViewById(rootView, id);
      if (txtPiaChart == null) {
        break missingId;
      }

      id = R.id.txt_today;
      AppCompatTextView txtToday = ViewBindings.findChildViewById(rootView, id);
      if (txtToday == null) {
        break missingId;
      }

      id = R.id.txt_total_gets;
      AppCompatTextView txtTotalGets = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalGets == null) {
        break missingId;
      }

      id = R.id.txt_total_pay;
      AppCompatTextView txtTotalPay = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPay == null) {
        break missingId;
      }

      id = R.id.txt_version;
      AppCompatTextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      id = R.id.txtXiaomiDesc;
      AppCompatTextView txtXiaomiDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtXiaomiDesc == null) {
        break missingId;
      }

      id = R.id.view_detail_month;
      LinearLayout viewDetailMonth = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailMonth == null) {
        break missingId;
      }

      id = R.id.viewNoData;
      // Reaching the return means all 51 lookups succeeded, so no field of the result is null.
      LinearLayout viewNoData = ViewBindings.findChildViewById(rootView, id);
      if (viewNoData == null) {
        break missingId;
      }

      // Arguments go positionally in field order; with many AppCompatTextView, CardView and
      // LinearLayout parameters side by side, swapping two names still compiles and silently binds
      // the wrong view to a field.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, binding_adsHomeBanner,
          binding_adsHomeBottomBanner, btnGrantBatteryPermission, btnGrantNotification,
          btnGrantOverlays, btnGrantXiaomi, cardAverage, cardBattery, cardCheckbook, cardDate,
          cardInquri, cardNotificaiton, cardOverLays, cardReport, cardXiaomi, cartMonth, chartBar,
          chartLine, chartPie, imageAlert1, imageAlert2, imageView119, imageView23, imgAfter,
          imgAlertXiaomi, imgBefor, imgChart, imgMore, imgNoCheck, imgShowFull, piaAndLineChart,
          prgChart, rcThisMonth, scrollView, swhMonth, swipeRefreshLayout, txtDescBackLocation,
          txtDescNotification, txtGet, txtGetsAmountMonth, txtOverlaysdesc, txtPay,
          txtPaysAmountMonth, txtPiaChart, txtToday, txtTotalGets, txtTotalPay, txtVersion,
          txtXiaomiDesc, viewDetailMonth, viewNoData);
    }
    // getResourceName turns the int ID back into its package:type/entry name so the error names
    // the layout entry instead of a raw number, e.g. ending in id/viewNoData when that lookup
    // failed. The local named missingId does not clash with the label because Java keeps labels
    // and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and both inflate overloads see it without a
    // throws clause; it signals a layout lacking a required ID, not a null rootView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
